/*
 * Turns each metrica call into one OwnMetricaEventRequest and posts it to the events endpoint
 * through the shared Retrofit service. Every report method funnels into send, which stamps the
 * current time and copies the identity fields held by OwnMetricaData. The call is enqueued, so
 * callers never wait, and the outcome is only logged under TAG.
 */
package tv.alnera.limemetrica.ownMetrica

import android.util.Log

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import tv.alnera.limemetrica.common.MetricaEvents
import tv.alnera.limemetrica.ownMetrica.models.OwnMetricaData
import tv.alnera.limemetrica.ownMetrica.requests.OwnMetricaEventRequest
import tv.alnera.limemetrica.ownMetrica.retrofit.RetrofitClientWrapperMetrica

/**
 * Metrica of the app's own metrics backend: every event, own-metrica-only events included, is
 * posted there with the app, device and session identity. Sending is asynchronous and a failed
 * post is only logged.
 */
class OwnMetricaLhd(
    private val ownMetricaData: OwnMetricaData,
    version: String,
    isTvMode: Boolean
) : MetricaEvents(version, isTvMode) {

    override fun reportEvent(eventName: String, map: Map<String, *>) {
        send(eventName, map)
    }

    override fun reportEventOwnMetricaOnly(eventName: String, map: Map<String, *>) {
        send(eventName, map)
    }

    override fun reportEvent(eventName: String, value: String) {
        // The value becomes the only key of the params, paired with getPlatform(); for example
        // value "play" gives a one-entry map from "play" to the platform string.
        send(eventName, mapOf(value to getPlatform()))
    }

    override fun reportBadEvent(source: String?, errorMessage: String) {
        // A null source is reported under the key "unknown", so the error message still goes out.
        send("Bad event", mapOf((source ?: "unknown") to errorMessage))
    }

    private fun send(eventName: String, params: Map<String, *>) {
        val request = OwnMetricaEventRequest(
            event = eventName,
            params = params,
            timestamp = System.currentTimeMillis(),
            platform = getPlatform(),
            deviceId = ownMetricaData.deviceId,
            installationId = ownMetricaData.installationId,
            gaid = ownMetricaData.gaid,
            sessionId = ownMetricaData.sessionId,
            application = ownMetricaData.applicationInfo,
            device = ownMetricaData.deviceInfo
        )
        RetrofitClientWrapperMetrica.getRetrofitService().sendEvent(request)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Closing the body releases the connection, as nothing reads it; a non-2xx
                    // code is logged with the event name.
                    response.body()?.close()
                    if (!response.isSuccessful) Log.e(TAG, "$eventName -> ${response.code()}")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Network and conversion failures end here, and the event is not retried.
                    Log.e(TAG, "$eventName -> ${t.message}")
                }
            })
    }

    private companion object {
        const val TAG = "OwnMetrica"
    }
}
