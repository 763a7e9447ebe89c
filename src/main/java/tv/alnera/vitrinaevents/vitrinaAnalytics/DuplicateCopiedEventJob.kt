/*
 * Re-sends one stored event URL to the RUM endpoint. Its query parameters are copied onto the
 * scheme, authority and path of liveData.rumEventUrl, and channel_id is appended. The GET then
 * runs synchronously through the OkHttp client of a newly created VitrinaRetrofitClient. On
 * success, every queue entry containing the URL is removed. Non-successful responses and
 * exceptions are only logged, so the entry stays in the queue.
 */
package tv.alnera.vitrinaevents.vitrinaAnalytics

import android.net.Uri

import okhttp3.Request

import tv.alnera.vitrinaevents.utils.LogD
import tv.alnera.vitrinaevents.vitrinaAnalytics.netwoking.retrofit.VitrinaRetrofitClient

suspend fun duplicateCopiedEvent(
    url: String,
    liveData: VitrinaLiveData,
) {
    val uri = Uri.parse(url)
    val uriRum = Uri.parse(liveData.rumEventUrl)
    val builder =
        Uri.Builder()
            .scheme(uriRum.scheme)
            .encodedAuthority(uriRum.encodedAuthority)
            .path(uriRum.path)
    // queryParameterNames lists each name once, and getQueryParameter gives only its first value,
    // so repeated parameters are sent once.
    uri.queryParameterNames.forEach { parameter ->
        builder.appendQueryParameter(parameter, uri.getQueryParameter(parameter))
    }
    builder.appendQueryParameter("channel_id", VitrinaTv.currentChannelId)
    val req = builder.build().toString()
    try {
        val call =
            VitrinaRetrofitClient().okHttpClient.newCall(
                Request.Builder()
                    .url(req)
                    .build()
            )
        var result = call.execute()
        if (result.isSuccessful) {
            LogD.d("vitrinaEventsV", "Дублирование ивента витрины из копилки -> Success; url = $url")
            // The match is by substring, so longer entries that contain this URL are dropped too.
            liveData.duplicateEventsQueue.removeAll { it.contains(url) }
        } else {
            LogD.e("vitrinaEventsV", "Дублирование ивента витрины  из копилки -> isNotSuccessful = ${result.message}; url = $url")
        }
        result.close()

    } catch (ex: Exception) {
        LogD.e("vitrinaEventsV", "Дублирование ивента витрины  из копилки -> Exception = ${ex.message}; url = $url")
    }

}
