package preroll

import adcontrol.AdsEventListener
import ads.config.AdsConfig
import ads.manager.VastPlayManager2
import ads.vast.BaseVastManager2
import ads.yandex.YandexAds2
import android.content.Context
import android.widget.RelativeLayout
import callbacks.StubPlayerListener
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import dat.sdk.library.configurator.enums.AdType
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

    override fun setVastView(vastView: VastPlayManager2) {
        val errorListener = AdErrorEvent.AdErrorListener { vastPlayingError(it, vastView === firstVastView) }
        vastView.errorListener = errorListener
        vastView.manager?.addAdErrorListener(errorListener)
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

    // Starts the loaded VAST or Yandex ad that waits; true once an ad plays.
    override fun isAdsPlaying(): Boolean {
        if (isVastManagerLoaded && !isAdsStarted) startVastManager(isFirstReady, isSecondReady)
        else if (isVastReady && !isAdsStarted) {
            playYandexAds(isResumed, isMuted)
            isAdsStarted = true
        }
        return isAdsStarted
    }

    override fun onPlaybackError() {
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
