/*
 * Plays a Yandex InstreamAd through the YandexAds2 wrapper inside its own instream layout and maps
 * that player's lifecycle onto the common ad player. Actions from setActionPlayer are posted to
 * the main thread. PREPARE only binds the ad, and the cache finishes when onAdPrepared fires.
 * START, PAUSE and RESUME change the state at once and post the player call behind it. The
 * creative-start, block-completed and error callbacks set the playing states and send the show,
 * END quartile and error reports. playerState, duration and blockPalace are shared with the base
 * class.
 */
package ru.alnera.ads.ad.players.yandex

import ads.player.PrerollCallbacks
import ads.yandex.YandexAds2
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.yandex.mobile.ads.instream.InstreamAd
import alnera.ru.android_ads.R
import ru.alnera.ads.ad.enums.PlayErrors
import ru.alnera.ads.ad.loaders.base.PlayerAction
import ru.alnera.ads.ad.players.base.AdState
import ru.alnera.ads.ad.players.base.BaseAdContainer
import ru.alnera.ads.ad.players.base.BaseAdPlayer
import ru.alnera.ads.ad.players.base.NextCacheDone
import ru.alnera.ads.ad.players.base.NextCallStartPlayingState
import ru.alnera.ads.ad.players.base.NextPlayingDone
import ru.alnera.ads.ad.players.base.NextPlayingError
import ru.alnera.ads.ad.players.base.NextPlayingPause
import ru.alnera.ads.ad.players.base.NextResumeAfterPause
import ru.alnera.ads.ad.players.base.NextStartPlayingState
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.AdsReporter
import ru.alnera.ads.statistic.Quartile
import ru.alnera.ads.statistic.enums.Block
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.statistic.vitrina.VitrinaParamsData

/**
 * A Yandex instream ad, played by the instream player of the ads.player classes in the
 * instream_ad_container view (on the main thread); the player's callbacks become the states and
 * reports of a video ad.
 */
class YandexAdPlayer(
    layoutInflater: LayoutInflater,
    private val instreamAd: InstreamAd,
    fullScreenBlock: FullScreenBlock,
    dataSlot: DataSlot,
    adIndex: Int,
    isVitrina: Boolean,
    private val vitrinaParamsData: VitrinaParamsData
) : BaseAdPlayer(fullScreenBlock, dataSlot, adIndex, isVitrina), PrerollCallbacks {

    /**
     * This anonymous container inflates instream_ad_container. Its root view must be a
     * RelativeLayout, as the cast below requires, or construction throws.
     */
    private val adContainer = object : BaseAdContainer(R.layout.instream_ad_container, layoutInflater) {}

    /**
     * The wrapper is built at construction from the inflater's context and the container's root
     * layout.
     */
    private val yandexAds = YandexAds2.create(layoutInflater.context, adContainer.adView as RelativeLayout)

    /**
     * The !! throws at construction if the wrapper has no video player. Otherwise this object
     * becomes that player's playback controller.
     */
    private val videoPlayer = yandexAds.videoPlayer!!.also { it.playbackController = this }

    // The managers act from their coroutines; the instream player is driven on the main thread.
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getBaseAdContainer(): BaseAdContainer = adContainer

    // READY comes again after a stall; only the first one, while caching, finishes the cache.
    override fun onAdPrepared() {
        if (playerState.currentState.value is AdState.CacheState) {
            // The duration is read straight from the ExoPlayer, already in milliseconds, at the
            // first ready point.
            duration = videoPlayer.adPlayer.exoPlayer.duration
            changeStatus(NextCacheDone())
        }
    }

    override fun onCreativeStart() {
        // Each creative start reports a show with Block.VIDEO and the place of the latest accepted
        // action.
        changeStatus(NextStartPlayingState())
        AdsReporter.reportShow(fullScreenBlock, dataSlot, Block.VIDEO, blockPalace, isVitrina, vitrinaParamsData = vitrinaParamsData)
    }

    override fun onBlockCompleted() {
        // This player reports only the END quartile, and does so before the Done state is set.
        AdsReporter.reportQuartile(Quartile.END, fullScreenBlock, blockPalace, isVitrina, dataSlot, vitrinaParamsData = vitrinaParamsData)
        changeStatus(NextPlayingDone())
    }

    override fun onAdError() {
        // The callback carries no detail, so one fixed message serves both the report and the
        // error state.
        AdsReporter.reportErrorShow(fullScreenBlock, "onError show YANDEX", blockPalace, dataSlot, isVitrina, vitrinaParamsData = vitrinaParamsData)
        changeStatus(NextPlayingError(PlayErrors.UNDEFINED, "onError show YANDEX", adIndex))
    }

    override fun setActionPlayer(playerAction: PlayerAction, blockPalace: BlockPalace, isBackCall: Boolean) {
        super.setActionPlayer(playerAction, blockPalace, isBackCall)
        // After destroy, only DESTROY passes this guard, the same rule as in ImaAdPlayer.
        if (isDestroyed && playerAction != PlayerAction.DESTROY) return
        this.blockPalace = blockPalace
        when (playerAction) {
            // This only binds the ad; NextCacheDone is set later by onAdPrepared.
            PlayerAction.PREPARE -> mainHandler.post { videoPlayer.bindAd(instreamAd) }
            PlayerAction.START -> {
                // The call-start state is set before show() runs; StartPlaying waits for
                // onCreativeStart.
                changeStatus(NextCallStartPlayingState())
                mainHandler.post { yandexAds.show() }
            }
            PlayerAction.PAUSE -> {
                mainHandler.post { videoPlayer.pauseVideo() }
                // Unlike IMA, the pause and resume states follow the action: they are set right
                // after the player call is posted, so before that call runs.
                changeStatus(NextPlayingPause())
            }
            PlayerAction.RESUME -> {
                mainHandler.post { videoPlayer.resumeVideo() }
                changeStatus(NextResumeAfterPause())
            }
            PlayerAction.DESTROY -> {
                // A back-button exit is reported as a skip before teardown.
                if (isBackCall) AdsReporter.reportSkippBack(fullScreenBlock, blockPalace, isVitrina, dataSlot, vitrinaParamsData)
                mainHandler.post {
                    // Unbinding is skipped when no binder exists; release follows in the same
                    // main-thread block.
                    videoPlayer.adBinder?.unbind()
                    videoPlayer.release()
                }
                // Done is set now, without waiting for the release, and only if the ad is not
                // already done, so a completed block is not finished twice.
                if (playerState.currentState.value !is AdState.PlayingState.Done) changeStatus(NextPlayingDone())
            }
            else -> {}
        }
    }
}
