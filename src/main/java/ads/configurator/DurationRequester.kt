package ads.configurator

import ads.host.DurationCallbacks
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import settings.getOnMainThread

/**
 * Asks the DAT server for the duration of an avail whose cue carries none (GET blocks/dur, answer
 * {"upid", "avail_num", "duration" in ms}) and tells the listener on the main thread.
 */
class DurationRequester(private val client: OkHttpClient) {
    var listener: DurationCallbacks? = null

    fun request(url: String) {
        client.getOnMainThread(url, { listener?.onDurationDataLost(it) }) { body, code ->
            val json = try { body?.let { JSONObject(it) } } catch (e: JSONException) { null }
            if (json == null || !json.has("duration")) {
                listener?.onDurationDataLost("HTTP $code")
            } else {
                listener?.onDurationDataLoaded(json.optString("upid"), json.optInt("avail_num"), json.optLong("duration"))
            }
        }
    }
}
