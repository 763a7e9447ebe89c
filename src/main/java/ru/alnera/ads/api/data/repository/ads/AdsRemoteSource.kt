/*
 * Fetches the ads settings on an IO coroutine scope, parses the JSON body with AdsResponseParser
 * and replaces the ads tables inside one database transaction. Two jobs are kept: loadJob runs one
 * request, and timerJob waits and then calls loadingWithoutTimeout again, which restarts both.
 * After a save, lastLoadMillis, interstitialTimeout and updated are set, and AdsRepositoryImpl
 * listens to updated to reread the stored values.
 */
package ru.alnera.ads.api.data.repository.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import ru.alnera.ads.api.data.database.AdsDatabase
import ru.alnera.ads.api.data.models.parsers.ads.AdsResponseParser
import ru.alnera.ads.utils.AdsLogger

/**
 * Loads the ads settings from the ads host (GET https://{mainDomain}/ads-settings?tz=) and writes
 * them to the ads tables. A load starts at creation and then every UPDATE_INTERVAL; loading()
 * skips a load when the last one is younger than UPDATE_INTERVAL, loadingWithoutTimeout() does not.
 */
internal class AdsRemoteSource(
    private val headers: Map<String, String>,
    private val userTimeZone: Int,
    private val adsDatabase: AdsDatabase,
    private val mainDomain: String
) {
    companion object {
        private const val LOG = "ads_remote_source"
        /**
         * 15 minutes, 900 000 ms: both the timer period and the minimum age loading() requires.
         */
        private const val UPDATE_INTERVAL = 15 * 60 * 1000L

        /**
         * Writes a parsed answer to the ads tables.
         */
        @JvmStatic
        fun a(adsRemoteSource: AdsRemoteSource, adsResponseParser: AdsResponseParser) {
            adsRemoteSource.save(adsResponseParser)
        }
    }

    private val client = OkHttpClient()
    private val scope = CoroutineScope(Dispatchers.IO)
    private var loadJob: Job? = null
    private var timerJob: Job? = null

    /**
     * Written by save on an IO thread and read by loading() on the caller's thread, hence
     * volatile. It changes only after a successful save, so after a failed load loading() asks
     * again at once.
     */
    @Volatile
    private var lastLoadMillis = 0L

    private val _interstitialTimeout = MutableStateFlow<Int?>(null)

    /**
     * The interstitial timeout of the last answer, in seconds.
     */
    val interstitialTimeout: StateFlow<Int?> get() = _interstitialTimeout

    /**
     * replay = 1 lets a collector that subscribes after a save still get that save once.
     */
    private val _updated = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Emits after each answer was written.
     */
    val updated: SharedFlow<Unit> get() = _updated

    /**
     * The first load starts as soon as the source is built; the constructor does not wait for it.
     */
    init {
        loadingWithoutTimeout()
    }

    /**
     * Example: a save 10 minutes ago gives 600 000 < 900 000 ms, and nothing happens; at 15
     * minutes or more a load starts. With no save yet lastLoadMillis is 0, so the first call
     * loads.
     */
    fun loading() {
        if (System.currentTimeMillis() - lastLoadMillis >= UPDATE_INTERVAL) loadingWithoutTimeout()
    }

    /**
     * Synchronized so that two callers cannot replace loadJob and timerJob at the same time. Each
     * call restarts the 15-minute countdown. When the timer coroutine itself calls this, its own
     * job is cancelled, and its next delay ends it, leaving the new timer in charge.
     */
    @Synchronized
    fun loadingWithoutTimeout() {
        loadJob?.cancel()
        loadJob = scope.launch { load() }
        timerJob?.cancel()
        timerJob = scope.launch {
            while (true) {
                delay(UPDATE_INTERVAL)
                loadingWithoutTimeout()
            }
        }
    }

    private fun load() {
        val url = "https://$mainDomain".toHttpUrl().newBuilder()
            .addPathSegment("ads-settings")
            .addQueryParameter("tz", userTimeZone.toString())
            .build()
        val request = Request.Builder().url(url).apply {
            headers.forEach { (name, value) -> header(name, value) }
        }.build()
        try {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string()
                if (response.isSuccessful && text != null) {
                    // A failing JSON parse or database write throws inside the try, so it is
                    // logged below rather than thrown to the caller.
                    save(AdsResponseParser(JSONObject(text)))
                } else {
                    AdsLogger.e(LOG, "ads settings not loaded: ${response.code}")
                }
            }
        } catch (e: Exception) {
            AdsLogger.e(LOG, "ads settings error: ${e.message}")
        }
    }

    /**
     * Replaces the stored settings with the answer in one transaction.
     */
    fun save(parser: AdsResponseParser) {
        adsDatabase.runInTransaction {
            adsDatabase.adsDao().clearTargets()
            adsDatabase.adsDao().clearAds()
            adsDatabase.adsDao().insertAds(parser.ads())
            adsDatabase.adsDao().insertTargets(parser.targets())
            adsDatabase.adsBannersDao().clearTable()
            adsDatabase.adsBannersDao().insertAll(parser.banners())
            adsDatabase.adsGlobalDao().clearTable()
            // When the answer has no global or channel-defaults entry, that table stays empty;
            // body primitives are inserted without a clear first.
            parser.global()?.let { adsDatabase.adsGlobalDao().insert(it) }
            adsDatabase.adsBodyPrimitivesDao().insert(parser.bodyPrimitives())
            adsDatabase.adsChannelsDefaultsDao().clearTable()
            parser.channelsDefaults()?.let { adsDatabase.adsChannelsDefaultsDao().insert(it) }
            adsDatabase.adsChannelsDao().clearTable()
            adsDatabase.adsChannelsDao().insertAll(parser.channels())
            adsDatabase.adsBravivioDao().clearPatterns()
            adsDatabase.adsBravivioDao().insertPatterns(parser.midrollsPatterns())
            adsDatabase.adsBravivioDao().clearChannels()
            adsDatabase.adsBravivioDao().insertChannels(parser.bravivioChannels())
        }
        lastLoadMillis = System.currentTimeMillis()
        _interstitialTimeout.value = parser.interstitialTimeout
        _updated.tryEmit(Unit)
    }
}
