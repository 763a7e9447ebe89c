package ads.configurator

import ads.host.DurationCallbacks
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Asks the DAT server for the duration of an avail whose cue carries none (GET blocks/dur, answer
 * {"upid", "avail_num", "duration" in ms}) and tells the listener on the main thread.
 */
class DurationRequester(private val client: OkHttpClient) {
    var listener: DurationCallbacks? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun request(url: String) {
        client.newCall(Request.Builder().url(url).get().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener?.onDurationDataLost(e.message ?: e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { if (it.isSuccessful) it.body?.string() else null }
                mainHandler.post {
                    val json = try { body?.let { JSONObject(it) } } catch (e: JSONException) { null }
                    if (json == null || !json.has("duration")) {
                        listener?.onDurationDataLost("HTTP ${response.code}")
                    } else {
                        listener?.onDurationDataLoaded(json.optString("upid"), json.optInt("avail_num"), json.optLong("duration"))
                    }
                }
            }
        })
    }
}
