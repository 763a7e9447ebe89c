package alnera.ru.api.models

/**
 * Settings of the api clients. customHeaders is the live header map sent with the requests; a
 * header put into getHeadersMap() (X-Token after the device login) goes out with later requests.
 */
class ApiClientConfig(
    val timeoutSeconds: Long,
    val writeTimeoutSeconds: Long,
    val hasWebView: Boolean,
    private val customHeaders: MutableMap<String, String>,
) {

    fun getHeadersMap(): MutableMap<String, String> = customHeaders
}
