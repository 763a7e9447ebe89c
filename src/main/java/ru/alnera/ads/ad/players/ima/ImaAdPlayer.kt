/*
 * Connects an IMA AdsManager to the common ad player. setActionPlayer turns each PlayerAction into
 * a manager call posted to the main thread. The manager's events come back through onAdEvent and
 * onAdError, which move playerState and send reports. The base class's blockPalace, duration and
 * isSkipped are filled in here: blockPalace on every accepted action, duration when PREPARE's
 * posted block runs, and isSkipped on a skip event. A START sent before PREPARE's block has run is
 * posted behind that block, so start() reaches the manager only after init().
 */
package ru.alnera.ads.ad.players.ima

import android.os.Handler
import android.os.Looper
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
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
 * An ad loaded by IMA, played by its AdsManager in the IMA container. The manager is driven on the
 * main thread, as IMA needs; its events move the player through its states and are reported as a
 * VPAID ad's are.
 */
class ImaAdPlayer(
    private val adsManager: AdsManager,
    private val imaAdContainer: ImaAdContainer,
    fullScreenBlock: FullScreenBlock,
    dataSlot: DataSlot,
    adIndex: Int,
    isVitrina: Boolean,
    private val vitrinaParamsData: VitrinaParamsData
) : BaseAdPlayer(fullScreenBlock, dataSlot, adIndex, isVitrina), AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    /**
     * Every AdsManager call goes through this handler. Actions may therefore arrive on any thread
     * and still reach the manager on the main thread, in the order they were posted.
     */
    private val main = Handler(Looper.getMainLooper())

    init {
        // Both listeners are registered at construction, before any action, so no event caused by
        // init or start is missed.
        adsManager.addAdEventListener(this)
        adsManager.addAdErrorListener(this)
    }

    override fun getBaseAdContainer(): BaseAdContainer = imaAdContainer

    override fun onAdEvent(adEvent: AdEvent) {
        when (adEvent.type) {
            AdEventType.STARTED -> {
                // The StartPlaying state comes from IMA's own STARTED event, not from the START
                // action, which only sets the call-start state.
                changeStatus(NextStartPlayingState())
                AdsReporter.reportShow(fullScreenBlock, dataSlot, Block.VIDEO, blockPalace, isVitrina, vitrinaParamsData = vitrinaParamsData)
            }
            AdEventType.FIRST_QUARTILE -> reportQuartile(Quartile.FIRST)
            AdEventType.MIDPOINT -> reportQuartile(Quartile.MIDPOINT)
            AdEventType.THIRD_QUARTILE -> reportQuartile(Quartile.THIRD)
            // COMPLETED is only reported as the END quartile; the Done state waits for
            // ALL_ADS_COMPLETED or DESTROY.
            AdEventType.COMPLETED -> reportQuartile(Quartile.END)
            AdEventType.CLICKED -> AdsReporter.reportClick(fullScreenBlock, blockPalace, isVitrina, dataSlot, vitrinaParamsData)
            // A skip sets the flag and sends a report but moves no state, so Done still comes from
            // ALL_ADS_COMPLETED or DESTROY.
            AdEventType.SKIPPED -> {
                isSkipped = true
                AdsReporter.reportSkipp(fullScreenBlock, blockPalace, isVitrina, dataSlot, vitrinaParamsData = vitrinaParamsData)
            }
            // The pause and resume states change only when IMA reports them, not when the PAUSE or
            // RESUME action arrives.
            AdEventType.PAUSED -> changeStatus(NextPlayingPause())
            AdEventType.RESUMED -> changeStatus(NextResumeAfterPause())
            AdEventType.ALL_ADS_COMPLETED -> done()
            else -> Unit
        }
    }

    override fun onAdError(adErrorEvent: AdErrorEvent) {
        // The IMA error's message is both the reported error text and the message of the error
        // state.
        val error = adErrorEvent.error.message
        AdsReporter.reportErrorShow(fullScreenBlock, error, blockPalace, dataSlot, isVitrina, vitrinaParamsData = vitrinaParamsData)
        changeStatus(NextPlayingError(PlayErrors.UNDEFINED, error, adIndex))
    }

    private fun reportQuartile(quartile: Quartile) =
        AdsReporter.reportQuartile(quartile, fullScreenBlock, blockPalace, isVitrina, dataSlot, vitrinaParamsData = vitrinaParamsData)

    /**
     * The guard means that DESTROY after ALL_ADS_COMPLETED, or the reverse, leaves a single Done
     * transition.
     */
    private fun done() {
        if (playerState.currentState.value !is AdState.PlayingState.Done) {
            changeStatus(NextPlayingDone())
        }
    }

    override fun setActionPlayer(playerAction: PlayerAction, blockPalace: BlockPalace, isBackCall: Boolean) {
        super.setActionPlayer(playerAction, blockPalace, isBackCall)
        // Once isDestroyed holds, every action except DESTROY stops here, after the base class has
        // already handled it.
        if (isDestroyed && playerAction != PlayerAction.DESTROY) return
        // The place is stored before the action runs, so events fired later report the place of
        // the latest accepted action.
        this.blockPalace = blockPalace
        when (playerAction) {
            PlayerAction.PREPARE -> main.post {
                // Init and the duration read share one posted block. IMA gives the duration in
                // seconds, so an ad of 15.5 s stores 15500 ms.
                adsManager.init(ImaSdkFactory.getInstance().createAdsRenderingSettings())
                duration = (adsManager.currentAd.duration * 1000).toLong()
                // The cache is reported done only after init has returned on the main thread.
                changeStatus(NextCacheDone())
            }
            PlayerAction.START -> {
                // The call-start state is set at once, while the posted start() waits its turn on
                // the main thread.
                changeStatus(NextCallStartPlayingState())
                main.post { adsManager.start() }
            }
            PlayerAction.PAUSE -> main.post { adsManager.pause() }
            PlayerAction.RESUME -> main.post { adsManager.resume() }
            PlayerAction.DESTROY -> {
                if (isBackCall) {
                    AdsReporter.reportSkippBack(fullScreenBlock, blockPalace, isVitrina, dataSlot, vitrinaParamsData)
                }
                // The teardown is posted but done() runs now, so Done is set before the manager is
                // actually destroyed.
                main.post { adsManager.destroy() }
                done()
            }
        }
    }
}
