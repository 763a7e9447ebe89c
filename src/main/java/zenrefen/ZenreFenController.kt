package zenrefen

import ads.config.AdsConfig
import ads.events.AdsEventListener
import ads.manager.VastPlayManager2
import ads.vast.BaseVastManager2
import ads.yandex.YandexAds2
import android.content.Context
import android.widget.RelativeLayout
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import dat.sdk.library.configurator.enums.AdType

/**
 * The pause-roll's VAST manager: loads the pause-roll ads, plays them in its two slots or on the
 * Yandex instream player, and tells the pause-roll view (adsEventListener) how they play.
 */
class ZenreFenController(
    context: Context,
    @JvmField val adsEventListener: AdsEventListener?,
    videoLayout: RelativeLayout,
    adType: AdType,
    config: AdsConfig
) : BaseVastManager2(context, videoLayout, adType, config) {

    // A loaded VAST ad is shown and readied, then played once the pause-roll starts (isAdsPlaying);
    // its events go where the instream player's go.
    override fun setVastView(vastView: VastPlayManager2) {
        val first = vastView === firstVastView
        val callbacks = ZenreFenListener(this)
        var playing = false
        val adListener = AdEvent.AdEventListener { event ->
            when (event.type) {
                AdEventType.LOADED -> prepareVastManager(first, !first)
                AdEventType.STARTED -> {
                    playing = true
                    callbacks.onCreativeStart()
                    adsEventListener?.onAdStarted(adType)
                }
                AdEventType.PAUSED -> if (playing) callbacks.onVideoAdPaused()
                AdEventType.RESUMED -> if (playing) callbacks.onAdPlay(0)
                AdEventType.COMPLETED, AdEventType.SKIPPED -> {
                    if (event.type == AdEventType.SKIPPED) callbacks.onAdSkipped()
                    adsEventListener?.onAdEnded(adType)
                    callbacks.onCreativeEnd()
                }
                else -> {}
            }
        }
        listenTo(vastView, adListener)
    }

    override fun setYandexAds(yandexAds: YandexAds2) {
        yandexAds.videoPlayer?.playbackController = ZenreFenListener(this)
    }

    // The pause-roll view has no failure report; the block's end comes through onNoAdsAvailable.
    override fun onAdsExhausted(adType: AdType) {
    }

    // Nothing is left to load: the block ends.
    override fun onNoAdsAvailable() {
        if (isAllowPlayAds) finishSession()
    }

    override fun getAdsUrl(): String =
        dataAds!!.getUrl(adType, queuePosition.get(), spotId, reloadLimit.toLong(), upid)

    override fun isAdsPlaying(): Boolean = startWaitingAd()

    override fun onPlaybackError() {
        adsEventListener?.stop()
    }

    // The ad on screen moves on (shown, playing, paused or skipped): the pause-roll is showing. An ad
    // that waits (a loaded Yandex ad is told to play as soon as it is prepared) is not on screen yet.
    fun onAdProgress() {
        if (isAdsStarted) adsEventListener?.onShowStateChanged(true)
    }
}
