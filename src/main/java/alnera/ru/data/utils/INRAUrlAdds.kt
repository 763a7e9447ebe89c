package alnera.ru.data.utils

import java.net.URLEncoder

/**
 * Fills the INRA ad url macros. The advertising id macro gets the gaid given (the "{gaid}" token,
 * filled later when the ad is requested).
 */
object INRAUrlAdds {
    fun replaceUrlFromParams(
        url: String,
        ip: String,
        deviceId: String,
        userAgent: String?,
        gaid: String,
        applicationId: String
    ): String =
        url.replace("{ip}", ip)
            .replace("{device_id}", deviceId)
            .replace("{ua}", URLEncoder.encode(userAgent.orEmpty(), "UTF-8"))
            .replace("{advertising_id}", gaid)
            .replace("{app_id}", applicationId)
}
