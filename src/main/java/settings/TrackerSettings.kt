/*
 * Sends one GET per tracker link through OkHttp's queue. The outcome reaches the listener on
 * OkHttp's background threads, not the main thread.
 */
package settings

import dat.sdk.library.configurator.enums.TrackerEnum
import listeners.EventErrorListener
import listeners.StatusListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Calls tracker links and reports each call as sent or failed. The listener gets onEventSent too
 * when it is also a StatusListener.
 */
class TrackerSettings(private val client: OkHttpClient) {
    var listener: EventErrorListener? = null

    fun track(te: TrackerEnum, url: String) {
        val request = try {
            // A malformed URL makes url() throw IllegalArgumentException. That is reported at once
            // and no call is made.
            Request.Builder().url(url).get().build()
        } catch (e: IllegalArgumentException) {
            listener?.onEventErrorWithException(te, e)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onEventErrorWithException(te, e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response and releases its connection; the body is never read.
                response.use {
                    // A non-2xx status is reported without an exception. A success is reported
                    // only to listeners that also implement StatusListener.
                    if (it.isSuccessful) (listener as? StatusListener)?.onEventSent(te)
                    else listener?.onEventError(te)
                }
            }
        })
    }
}
