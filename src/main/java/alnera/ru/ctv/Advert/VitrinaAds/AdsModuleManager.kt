package alnera.ru.ctv.Advert.VitrinaAds

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import alnera.ru.ctv.R
import alnera.ru.domain.models.config.AdsChannelData
import alnera.ru.domain.models.playlist.ChannelData
import org.json.JSONArray
import org.json.JSONObject
import ru.alnera.ads.StandaloneAd
import tv.alnera.adsmodule.AdsModule
import tv.alnera.adsmodule.netwoking.AdsModuleCallback
import tv.alnera.adsmodule.netwoking.ResponseData
import tv.alnera.hbb.FtsHelper
import tv.alnera.hbb.Hbb
import tv.alnera.hbb.listeners.VpaidListener

/**
 * Vitrina ads of the app's channels. One instance per application: it loads the vitrina answer of
 * the channel ("get-ads" of the ads host) and shows its TVIS creative over the player, in the
 * hbb_frame_layout of the resumed activity.
 */
class AdsModuleManager(private val application: Application) {

    companion object {
        private val ADS_HOST = System.getProperty("ctv.ads.domain") ?: "ads.media.example"
        private const val NSK_OWNER = "nsk"

        /**
         * Vitrina ads run only on federal channels; with no channel (the player is detached) there is none.
         */
        @JvmStatic
        fun isFederalChannel(context: Context, channelData: ChannelData?): Boolean = channelData?.isFederal == true

        /**
         * True when the channel's ads are sold by NSK.
         */
        @JvmStatic
        fun isNskOwner(channelData: ChannelData): Boolean = NSK_OWNER.equals(channelData.owner, ignoreCase = true)
    }

    /**
     * Hears the ad blocks of the channel's current programme and the channel's ad pattern.
     */
    fun interface LoadAdsListener {
        fun onReceived(list: ArrayList<JSONObject>, adsChannelData: AdsChannelData?)
    }

    /**
     * Hears that the channel has a TVIS creative to show.
     */
    fun interface LoadTvisListener {
        fun onReceived(tvisList: List<@JvmSuppressWildcards ChannelData>)
    }

    private val adsModule = AdsModule.Builder().setMainDomain(ADS_HOST).build()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var resumedActivity: AppCompatActivity? = null
    private var hbb: Hbb? = null
    private var hbbActivity: Activity? = null
    private var vpaidListener: VpaidListener? = null
    private var ftsHelper: FtsHelper? = null

    private var channelId: Int? = null
    private var tvisUrls: List<String> = emptyList()
    private var tvisReceived = false

    private var initBeforeStreamStartMillis = 0L

    /**
     * The time the stream took to start, measured by calculateInitTime.
     */
    var initTimeMillis = 0L
        private set

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumedActivity = activity as? AppCompatActivity
            }

            override fun onActivityPaused(activity: Activity) {
                if (resumedActivity === activity) resumedActivity = null
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (resumedActivity === activity) resumedActivity = null
                if (hbbActivity === activity) stopHbb(true)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * Loads the vitrina answer of the channel; the listener hears, on the main thread, the ad
     * blocks of the current programme and the channel's pre-roll pattern.
     */
    fun loadAdsForChannel(channelData: ChannelData, listener: LoadAdsListener) {
        load(channelData) {
            val ads = adsModule.getAds(currentEpgId())
            val list = ArrayList((0 until ads.length()).mapNotNull { ads.optJSONObject(it) })
            val pattern = adsModule.adsPattern
            val adsChannelData = AdsChannelData(
                preroll = pattern.optJSONArray("ads_sequence").toStringList(),
                count = pattern.optInt("ads_amount")
            )
            mainHandler.post { listener.onReceived(list, adsChannelData) }
        }
    }

    /**
     * Loads the TVIS creatives of the channel's current programme; the listener hears, on the main
     * thread, only when there is one.
     */
    fun loadTvisForChannel(channelData: ChannelData, listener: LoadTvisListener) {
        load(channelData) {
            val tvis = adsModule.getTvis(currentEpgId())
            tvisUrls = (0 until tvis.length()).mapNotNull { tvis.optJSONObject(it)?.optString("tvis_url") }
                .filter { it.isNotEmpty() }
            tvisReceived = tvisUrls.isNotEmpty()
            if (tvisReceived) mainHandler.post { listener.onReceived(listOf(channelData)) }
        }
    }

    private fun load(channelData: ChannelData, onLoaded: () -> Unit) {
        val id = channelData.id.toIntOrNull() ?: return
        channelId = id
        adsModule.loadAds(id, channelData.streamTimeZone, object : AdsModuleCallback {
            override fun adsLoaded(channelId: Int, channelTimeZone: Int) {
                if (channelId == this@AdsModuleManager.channelId) onLoaded()
            }

            override fun adsError(channelId: Int, channelTimeZone: Int, error: String) {}

            override fun adsNotLoaded(channelId: Int, channelTimeZone: Int, errorData: ResponseData) {}
        })
    }

    /**
     * The id of the programme on air now, from the answer's "epg" (start and stop in Unix
     * seconds), or an empty string.
     */
    private fun currentEpgId(): String {
        val now = System.currentTimeMillis() / 1000
        val epg = adsModule.epg
        for (i in 0 until epg.length()) {
            val programme = epg.optJSONObject(i) ?: continue
            if (now >= programme.optLong("start") && now < programme.optLong("stop")) return programme.optString("id")
        }
        return ""
    }

    private fun JSONArray?.toStringList(): List<String> =
        if (this == null) emptyList() else (0 until length()).map { optString(it) }

    /**
     * Forgets the channel's answer and stops the creative.
     */
    fun resetAndStop() {
        adsModule.removeAllCallback()
        channelId = null
        tvisUrls = emptyList()
        tvisReceived = false
        stopHbb(true)
    }

    fun isTvisReceived(): Boolean = tvisReceived

    fun isTvisExpanded(): Boolean = hbb?.isExpanded() == true

    fun setFtsHelper(ftsHelper: FtsHelper) {
        this.ftsHelper = ftsHelper
    }

    fun setVpaidListener(vpaidListener: VpaidListener?) {
        this.vpaidListener = vpaidListener
        hbb?.setVpaidListener(vpaidListener)
    }

    /**
     * Shows the TVIS creative in the player of the resumed activity. With setData the creative's
     * address is filled anew with the playback time and the server time.
     */
    fun startHbb(setData: Boolean, ftsHelper: FtsHelper, timeDiffMs: Long) {
        this.ftsHelper = ftsHelper
        val url = tvisUrls.firstOrNull() ?: return
        val activity = resumedActivity ?: return
        val currentHbb = hbb ?: Hbb.Builder(activity, StandaloneAd.advertising.advertising)
            .frameLayout(R.id.hbb_frame_layout)
            .setTvis(true)
            .build()
            .also {
                it.setVpaidListener(vpaidListener)
                hbb = it
                hbbActivity = activity
            }
        if (setData) {
            currentHbb.setUrl(
                AdsModule.fillingParameters(
                    url,
                    ftsHelper.fts ?: 0L,
                    timeDiffMs,
                    StandaloneAd.advertising.advertising,
                    application.packageName,
                    WebSettings.getDefaultUserAgent(application),
                    channelId
                )
            )
        }
        currentHbb.load(false, false)
    }

    /**
     * Stops the creative; with setData its listener hears the stop.
     */
    fun stopHbb(setData: Boolean) {
        hbb?.stop(setData)
        hbb = null
        hbbActivity = null
    }

    /**
     * The player's frame changed: a showing creative is shown again to fit it.
     */
    fun setHbbLayoutParams() {
        hbb?.takeIf { it.isShowing() }?.show(true)
    }

    fun setInitBeforeStreamStartValue() {
        initBeforeStreamStartMillis = SystemClock.elapsedRealtime()
    }

    /**
     * The time from setInitBeforeStreamStartValue to now, for the player's start statistics.
     */
    fun calculateInitTime() {
        initTimeMillis = SystemClock.elapsedRealtime() - initBeforeStreamStartMillis
    }

    /**
     * The tracking addresses of the answer ("tracking": event name to address list).
     */
    fun getTracking(): HashMap<String, List<String>>? {
        val id = channelId ?: return null
        val tracking = adsModule.getAdsAllJson(id, 0).optJSONObject("tracking") ?: return null
        val map = HashMap<String, List<String>>()
        tracking.keys().forEach { event -> map[event] = tracking.optJSONArray(event).toStringList() }
        return map
    }
}
