/*
 * Wraps an interstitial ad object as a player. It registers itself as the ad's display listener
 * when constructed, turns PREPARE, START and DESTROY actions into status changes and a delayed
 * show call, and turns the ad's show, click, close and error callbacks into status changes and
 * statistics reports. A START sets CallStartPlaying and schedules interstitialAd.show() 400 ms
 * later. The ad then reports back through onShow (StartPlaying), onClose (PlayingDone) or onError
 * (PlayingError). A DESTROY arriving before the delay ends cancels the pending show.
 */
package ru.alnera.ads.ad.players.interstitial

import android.os.Handler
import android.os.Looper

import ru.alnera.ads.ad.enums.PlayErrors
import ru.alnera.ads.ad.loaders.base.PlayerAction
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base.BaseAdInterstitial
import ru.alnera.ads.ad.loaders.interstitianl.sdk.managers.base.InterstitialDisplayingListener
import ru.alnera.ads.ad.players.base.BaseAdContainer
import ru.alnera.ads.ad.players.base.BaseAdPlayer
import ru.alnera.ads.ad.players.base.NextCacheDone
import ru.alnera.ads.ad.players.base.NextCallStartPlayingState
import ru.alnera.ads.ad.players.base.NextPlayingDone
import ru.alnera.ads.ad.players.base.NextPlayingError
import ru.alnera.ads.ad.players.base.NextStartPlayingState
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.AdsReporter
import ru.alnera.ads.statistic.enums.Block
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.statistic.vitrina.VitrinaParamsData
import ru.alnera.ads.utils.AdsLogger
import ru.alnera.ads.utils.Timeout

class InterstitialAdPlayer(
    private val interstitialAd: BaseAdInterstitial,
    dataSlot: DataSlot,
    adIndex: Int,
    fullScreenBlock: FullScreenBlock,
    isVitrina: Boolean,
    private val vitrinaParamsData: VitrinaParamsData
) : BaseAdPlayer(
    fullScreenBlock,
    dataSlot,
    adIndex,
    isVitrina
), InterstitialDisplayingListener {

    init {
        interstitialAd.setInterstitialDisplayingListener(this)
    }

    /**
     * Bound to the main looper, so the delayed show runs on the main thread whatever thread sent
     * START; START and DESTROY share it, which lets DESTROY cancel the show.
     */
    private val showHandler = Handler(Looper.getMainLooper())

    companion object {

        private const val LOG_TAG = "ads_interstitial_player"
        // Milliseconds between a START action and the actual show call.
        private const val PREPARE_DELAY = 400L

    }

    /**
     * Returns null, so this player hands no container to its caller.
     */
    override fun getBaseAdContainer(): BaseAdContainer? {
        return null
    }

    /**
     * StartPlaying is set only when the ad itself reports it is shown, not when START arrives.
     */
    override fun onShow() {
        changeStatus(NextStartPlayingState())

        AdsReporter.reportShow(
            adsBlock = fullScreenBlock,
            dataSlot = dataSlot,
            block = Block.INTERSTITIAL,
            blockPalace = blockPalace,
            isVitrina = isVitrina,
            isInterstitial = true,
            vitrinaParamsData = vitrinaParamsData
        )
    }

    override fun onClick() {
        AdsReporter.reportClick(
            adsBlock = fullScreenBlock,
            blockPalace = blockPalace,
            isVitrina = isVitrina,
            dataSlot = dataSlot,
            vitrinaParamsData = vitrinaParamsData
        )
    }

    override fun onClose() {
        // The end time is recorded before PlayingDone is set.
        Timeout.setInterstitialAdEndTime()
        changeStatus(NextPlayingDone())
    }

    /**
     * The error text from the ad is not passed on; the report and the status both carry a fixed
     * cause string.
     */
    override fun onError(error: String) {
        AdsReporter.reportErrorShow(
            adsBlock = fullScreenBlock,
            cause = "onError show INTERSTITIAL",
            blockPalace = blockPalace,
            dataSlot = dataSlot,
            isVitrina = isVitrina,
            isInterstitial = true,
            vitrinaParamsData = vitrinaParamsData
        )

        changeStatus(NextPlayingError(PlayErrors.UNDEFINED, "onError show INTERSTITIAL", adIndex))
    }

    override fun setActionPlayer(playerAction: PlayerAction, blockPalace: BlockPalace, isBackCall: Boolean) {
        // The base handling runs first, before the destroyed check, so it sees every action,
        // including ones blocked below.
        super.setActionPlayer(playerAction, blockPalace, isBackCall)

        // Once destroyed, only a repeated DESTROY gets past this point.
        if (isDestroyed && playerAction != PlayerAction.DESTROY) {
            AdsLogger.d(LOG_TAG, "Заблокирована попытка взаимодействия с уничтоженным плеером. action: $playerAction hashCode: ${hashCode()}")
            return
        }

        AdsLogger.e(LOG_TAG, "Set action: $playerAction")

        // Stored before dispatch so that later ad callbacks report under the placement of the
        // latest action.
        this.blockPalace = blockPalace

        when (playerAction) {
            PlayerAction.START -> {
                changeStatus(NextCallStartPlayingState())
                // If DESTROY arrives within the 400 ms, the callback is removed and show() is
                // never called.
                showHandler.postDelayed({
                    interstitialAd.show()
                }, PREPARE_DELAY)
            }

            PlayerAction.PREPARE -> changeStatus(NextCacheDone())

            PlayerAction.DESTROY -> {
                // A null token removes every pending callback and message on this handler.
                showHandler.removeCallbacksAndMessages(null)
                if (isBackCall) {
                    AdsReporter.reportSkippBack(fullScreenBlock, blockPalace, isVitrina, dataSlot, vitrinaParamsData)
                }
            }

            else -> {}
        }
    }
}
