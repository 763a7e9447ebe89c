/*
 * Same rebuild-and-send flow for a Uri already in hand. Its parameters go onto the RUM base URL
 * with channel_id added, and the GET is executed synchronously. On success it calls
 * liveData.duplicateVitrinaEventQueue(). A non-2xx response or an exception is only logged with
 * the rebuilt URL.
 */
package tv.alnera.vitrinaevents.vitrinaAnalytics

import android.net.Uri

import okhttp3.Request

import tv.alnera.vitrinaevents.utils.LogD
import tv.alnera.vitrinaevents.vitrinaAnalytics.netwoking.retrofit.VitrinaRetrofitClient

suspend fun duplicateVitrinaEvent(
    liveData: VitrinaLiveData,
    uri: Uri
) {
    // Only the scheme, authority and path come from rumEventUrl; its own query string is not
    // carried over.
    val uriRum = Uri.parse(liveData.rumEventUrl)
    val builder =
        Uri.Builder()
            .scheme(uriRum.scheme)
            .encodedAuthority(uriRum.encodedAuthority)
            .path(uriRum.path)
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
        // use closes the response even if logging or the queue call throws; such an exception is
        // caught below.
        call.execute().use { result ->
        if (result.isSuccessful) {
            LogD.d("vitrinaEventsV", "Дублирование ивента витрины -> Success; url = $req")
            liveData.duplicateVitrinaEventQueue()
        } else {
            LogD.e("vitrinaEventsV", "Дублирование ивента витрины  -> isNotSuccessful = ${result.message}; url = $req")
        }
        }

    } catch (ex: Exception) {
        LogD.e("vitrinaEventsV", "Дублирование ивента витрины  -> Exception = ${ex.message}; url = $req")
    }
}
