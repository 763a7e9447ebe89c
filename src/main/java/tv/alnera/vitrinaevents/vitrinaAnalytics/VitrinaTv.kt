package tv.alnera.vitrinaevents.vitrinaAnalytics

import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import okhttp3.Request

import tv.alnera.vitrinaevents.utils.LogD
import tv.alnera.vitrinaevents.vitrinaAnalytics.netwoking.retrofit.VitrinaRetrofitClient

/**
 * Sends vitrina events: one GET to the channel's events URL, the event name and its parameters in
 * the query, duplicated to the RUM endpoint when that is switched on.
 */
object VitrinaTv {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val liveData = VitrinaLiveData()

    /**
     * Id of the channel whose events are sent; the duplicates carry it as channel_id.
     */
    @Volatile
    var currentChannelId: String = ""

    @Volatile
    var userRegion: String = ""
        private set

    @Volatile
    private var vitrinaActivate = false

    fun setUserRegion(regionIso: String) {
        userRegion = regionIso
    }

    fun setVitrinaActivate(isActivate: Boolean) {
        vitrinaActivate = isActivate
    }

    fun getVitrinaActivate(): Boolean = vitrinaActivate

    /**
     * Nothing is sent without an events URL. A null event sends the URL as given, as for ad
     * tracking URLs. Headers carry the user agents given by the app.
     */
    fun sendEvent(
        eventsUrl: String?,
        event: String?,
        params: Map<String, String?>,
        headers: Map<String, String>,
        isDuplicateToRum: Boolean
    ) {
        if (eventsUrl.isNullOrEmpty()) return
        val builder = Uri.parse(eventsUrl).buildUpon()
        if (event != null) builder.appendQueryParameter("event", event)
        params.forEach { (key, value) -> if (value != null) builder.appendQueryParameter(key, value) }
        val uri = builder.build()
        scope.launch {
            try {
                val request = Request.Builder().url(uri.toString())
                headers.forEach { (name, value) -> request.header(name, value) }
                VitrinaRetrofitClient().okHttpClient.newCall(request.build()).execute().use { response ->
                    LogD.d("vitrinaEvents", "$event -> ${response.code}; url = $uri")
                }
            } catch (ex: Exception) {
                LogD.e("vitrinaEvents", "$event -> Exception = ${ex.message}; url = $uri")
            }
            if (isDuplicateToRum) {
                // Kept until the config gives the RUM URL; sent with the next successful duplicate.
                if (liveData.rumEventUrl.isEmpty()) {
                    liveData.duplicateEventsQueue.add(uri.toString())
                } else {
                    duplicateVitrinaEvent(liveData, uri)
                }
            }
        }
    }

    /**
     * Sets the RUM events URL and resends the events kept while it was missing.
     */
    fun setRumEventUrl(url: String) {
        liveData.rumEventUrl = url
        if (url.isNotEmpty()) {
            scope.launch { liveData.duplicateVitrinaEventQueue() }
        }
    }
}
