package tv.alnera.authlime

import android.app.Application
import android.os.Handler
import java.util.concurrent.Executors

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

import tv.alnera.authlime.callback.AuthCallback

/**
 * Gets the signed payload that the channel request carries. The api host signs it: the request
 * goes with the app's headers, and the reply's "payload" comes back to the listener on the main
 * thread.
 */
class AuthManager private constructor(
    private val application: Application,
    private val headers: Map<String, String>,
    private val mainDomain: String,
) {

    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(application.mainLooper)

    /**
     * The listener gets the payload and true, or an empty payload and false when the request
     * failed or the reply has no payload.
     */
    fun gp(listener: (String, Boolean) -> Unit) {
        val callback = object : AuthCallback {
            override fun onResult(payload: String, isAuth: Boolean) {
                mainHandler.post { listener(payload, isAuth) }
            }
        }
        executor.execute { handleAuthCallback(this, callback, listener) }
    }

    private fun requestPayload(): String? {
        val body = FormBody.Builder()
            .add("package", application.packageName)
            .build()
        val request = Request.Builder()
            .url("https://$mainDomain/v4/auth/payload")
            .apply { headers.forEach { (name, value) -> header(name, value) } }
            .post(body)
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return null
                JSONObject(response.body?.string().orEmpty()).optString("payload").ifEmpty { null }
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {

        fun ga(application: Application, headers: Map<String, String>, mainDomain: String): AuthManager =
            AuthManager(application, headers, mainDomain)

        /**
         * Runs on the worker thread: requests the payload and hands the outcome to callback, which
         * passes it on to listener.
         */
        @JvmStatic
        fun handleAuthCallback(manager: AuthManager, callback: AuthCallback, listener: Function2<*, *, *>) {
            val payload = manager.requestPayload()
            callback.onResult(payload.orEmpty(), payload != null)
        }
    }
}
