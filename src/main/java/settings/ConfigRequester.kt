package settings

import ads.configurator.AdsConfigurator
import android.os.Handler
import android.os.Looper
import dat.sdk.library.configurator.data.Configuration
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Fetches the SDK config (JSON) and hands its parts to the configurator on the main thread: the
 * "events" links, the "stubs", the main settings and last the "ads" lists. A failed request or an
 * unreadable body goes to onConfigurationError.
 */
class ConfigRequester(private val client: OkHttpClient) {
    var listener: AdsConfigurator? = null

    fun request(url: String) {
        client.getOnMainThread(url, { listener?.onConfigurationError(it) }) { body, code ->
            if (body == null) {
                listener?.onConfigurationError("HTTP $code")
            } else {
                onConfig(body)
            }
        }
    }

    private fun onConfig(body: String) {
        val configurator = listener ?: return
        try {
            val json = JSONObject(body)
            configurator.eventSettings.parse(json.optJSONObject("events") ?: JSONObject(), configurator.trackerSettings)
            configurator.stubSettings.parse(json.optJSONObject("stubs") ?: JSONObject())
            configurator.configuration = Configuration(
                json.optString("ads_as_stub"),
                json.optString("video_url"),
                json.optInt("preroll"),
                json.optInt("preroll_duration_limit"),
                json.optInt("preroll_frequency_limit"),
                json.optInt("zenrefen"),
                json.optInt("zenrefen_duration_limit"),
                json.optInt("zenrefen_frequency_limit"),
                json.optInt("ad_start_delay")
            )
            configurator.isMainReady = true
            configurator.checkConfigReady()
            configurator.adsSettings.parse(json.optJSONObject("ads") ?: JSONObject())
        } catch (e: JSONException) {
            configurator.onConfigurationError(e.message ?: e.toString())
        }
    }
}

/**
 * GETs url and answers on the main thread: onAnswer with the body of a successful answer (null for
 * another status, given as code), onFailure with the reason when the request fails.
 */
internal fun OkHttpClient.getOnMainThread(url: String, onFailure: (String) -> Unit, onAnswer: (body: String?, code: Int) -> Unit) {
    val mainHandler = Handler(Looper.getMainLooper())
    newCall(Request.Builder().url(url).get().build()).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            mainHandler.post { onFailure(e.message ?: e.toString()) }
        }

        override fun onResponse(call: Call, response: Response) {
            val body = try {
                response.use { if (it.isSuccessful) it.body?.string() else null }
            } catch (e: IOException) {
                mainHandler.post { onFailure(e.message ?: e.toString()) }
                return
            }
            mainHandler.post { onAnswer(body, response.code) }
        }
    })
}
