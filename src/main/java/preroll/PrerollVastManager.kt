package preroll

import adcontrol.AdsEventListener
import ads.config.AdsConfig
import ads.configurator.AdsConfigurator
import ads.manager.VastPlayManager2
import ads.vast.BaseVastManager2
import ads.yandex.YandexAds2
import android.content.Context
import android.widget.RelativeLayout
import callbacks.StubPlayerListener
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import dat.sdk.library.configurator.data.ExtendedEventParams
import dat.sdk.library.configurator.enums.AdType
import dat.sdk.library.configurator.enums.TrackerEnum
import stub.StubPlayer2

/**
 * The pre-roll's VAST manager: loads the pre-roll ads, plays them in its two slots or on the
 * Yandex instream player, and tells the pre-roll ads manager (eventListener) how they play.
 */
class PrerollVastManager(
    context: Context,
    val eventListener: AdsEventListener?,
    parentContainer: RelativeLayout,
    adType: AdType,
    adsConfig: AdsConfig
) : BaseVastManager2(context, parentContainer, adType, adsConfig), StubPlayerListener {

    // Set by the DAT SDK's organizeAdsData; shows a stub while the pre-roll loads.
    lateinit var stubPlayer: StubPlayer2

    // Whether this block's ad started, so its end is reported.
    private var blockStarted = false

    // A loaded VAST ad is shown and readied, then played once it may be (isAdsPlaying); its start and
    // end go where the instream player's go.
    override fun setVastView(vastView: VastPlayManager2) {
        val first = vastView === firstVastView
        val callbacks = PrerollEventListener(this)
        val adListener = AdEvent.AdEventListener { event ->
            when (event.type) {
                AdEventType.LOADED -> prepareVastManager(first, !first)
                AdEventType.PAUSED -> scheduleCheck()
                AdEventType.STARTED -> {
                    blockStarted = true
                    callbacks.onCreativeStart()
                    AdsConfigurator.sendEvent(TrackerEnum.CLIENT_CREATIVE_START, buildEventParams(first))
                    eventListener?.onAdVideoStarted(adType)
                }
                AdEventType.COMPLETED, AdEventType.SKIPPED -> {
                    AdsConfigurator.sendEvent(TrackerEnum.CLIENT_CREATIVE_END, buildEventParams(first))
                    eventListener?.onAdVideoEnded(adType)
                    if (event.type == AdEventType.SKIPPED) callbacks.onAdSkipped() else callbacks.onCreativeEnd()
                }
                else -> {}
            }
        }
        listenTo(vastView, adListener)
    }

    override fun setYandexAds(yandexAds: YandexAds2) {
        yandexAds.videoPlayer?.playbackController = PrerollEventListener(this)
    }

    override fun onAdsExhausted(adType: AdType) {
        eventListener?.onAdVideoError(adType)
    }

    // Nothing is left to load: the block ends.
    override fun onNoAdsAvailable() {
        if (isAllowPlayAds) finishSession()
    }

    override fun getAdsUrl(): String =
        dataAds!!.getUrl(adType, queuePosition.get(), spotId, reloadLimit.toLong(), upid)

    override fun isAdsPlaying(): Boolean = startWaitingAd()

    // The block ends; one whose ad started reports its end and stops playing first.
    override fun onPlaybackError() {
        if (blockStarted) {
            blockStarted = false
            AdsConfigurator.sendEvent(TrackerEnum.CLIENT_AD_BLOCK_END, null as ExtendedEventParams?)
            eventListener?.onAdsPlayingChanged(false)
        }
        eventListener?.vastAdsPlayingFinished()
    }

    override fun onStubResumed() {
        eventListener?.onAdsPlayingChanged(true)
    }

    // The stub is over: the loaded pre-roll is shown as soon as it is ready.
    override fun onStubCompleted() {
        scheduleCheck()
    }
}
