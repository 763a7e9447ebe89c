/*
 * Adapts a VPAID video player to the BaseAdPlayer contract. It installs itself as the player's
 * VPaidInterface, forwards START, PREPARE, DESTROY, PAUSE and RESUME to that player, and maps its
 * callbacks to status changes and statistics reports. Every creative's start, click, skip,
 * quartile and error is reported with its adNumber. Status moves only for the first creative's
 * start, for the stop or DESTROY (PlayingDone, set once), and for an error on the last creative.
 * The last action and placement are kept so that startNextCreative can replay them when the player
 * moves on to another creative.
 */
package ru.alnera.ads.ad.players.vpaid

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
import ru.alnera.ads.utils.AdsLogger

internal class VPaidAdPlayer(
    private val vPaidVideoAdPlayer: VPaidVideoAdPlayer,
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
), VPaidInterface {

    /**
     * Last action that passed the destroyed check in setActionPlayer. It stays null until the
     * first such action, and startNextCreative replays it.
     */
    private var lastPlayerAction: PlayerAction? = null

    companion object {
        private const val LOG_TAG = "ads_vpaid_player"
    }

    init {
        vPaidVideoAdPlayer.vPaidInterface = this
    }

    override fun getBaseAdContainer(): BaseAdContainer {
        // The container comes from the wrapped player, unlike the interstitial player, which has
        // none.
        return vPaidVideoAdPlayer.vPaidAdContainer
    }

    override fun onRequested() {}

    override fun onStarted(adNumber: Int?) {
        // Only the first creative moves the status. For example, adNumber null or 1 sets
        // StartPlaying, while adNumber 2 or 3 is only reported.
        if (adNumber == null || adNumber < 2) {
            changeStatus(NextStartPlayingState())
        }

        AdsReporter.reportShow(
            adsBlock = fullScreenBlock,
            dataSlot = dataSlot,
            block = Block.VIDEO,
            blockPalace = blockPalace,
            isVitrina = isVitrina,
            vitrinaParamsData = vitrinaParamsData,
            adNumber = adNumber
        )
    }

    override fun onClicked(adNumber: Int?) {
        AdsReporter.reportClick(
            adsBlock = fullScreenBlock,
            blockPalace = blockPalace,
            isVitrina = isVitrina,
            dataSlot = dataSlot,
            vitrinaParamsData = vitrinaParamsData,
            adNumber = adNumber
        )
    }

    override fun onStopped() {
        // DESTROY also sets PlayingDone, so this check stops whichever of the two comes second
        // from setting it again.
        if (playerState.currentState.value !is AdState.PlayingState.Done) {
            changeStatus(NextPlayingDone())
        }

        // Called after the status update, even when the status was already Done.
        vPaidVideoAdPlayer.removeInterface()
    }

    override fun onSkipped(adNumber: Int?) {
        isSkipped = true

        AdsReporter.reportSkipp(
            adsBlock = fullScreenBlock,
            blockPalace = blockPalace,
            isVitrina = isVitrina,
            dataSlot = dataSlot,
            vitrinaParamsData = vitrinaParamsData,
            adNumber = adNumber
        )
    }

    /**
     * Every error is reported, but the status becomes PlayingError only for the last creative. A
     * failure of an earlier creative leaves the status unchanged so that later creatives can still
     * play.
     */
    override fun onShowError(error: String, adNumber: Int?, isAdLast: Boolean) {
        AdsLogger.e("ads_bug", "#0.25")
        AdsLogger.e("ads_bug", "onShowError error: $error")

        AdsReporter.reportErrorShow(
            adsBlock = fullScreenBlock,
            cause = error,
            blockPalace = blockPalace,
            dataSlot = dataSlot,
            isVitrina = isVitrina,
            vitrinaParamsData = vitrinaParamsData,
            adNumber = adNumber
        )

        if (isAdLast) {
            changeStatus(NextPlayingError(PlayErrors.UNDEFINED, error, adIndex))
        }
    }

    override fun onFirstQuartile(adNumber: Int?) {
        AdsReporter.reportQuartile(
            quartile = Quartile.FIRST,
            adsBlock = fullScreenBlock,
            blockPalace = blockPalace,
            isVitrina = isVitrina,
            dataSlot = dataSlot,
            vitrinaParamsData = vitrinaParamsData,
            adNumber = adNumber
        )
    }

    override fun onMiddleQuartile(adNumber: Int?) {
        AdsReporter.reportQuartile(
            quartile = Quartile.MIDPOINT,
            adsBlock = fullScreenBlock,
            blockPalace = blockPalace,
            isVitrina = isVitrina,
            dataSlot = dataSlot,
            vitrinaParamsData = vitrinaParamsData,
            adNumber = adNumber
        )
    }

    override fun onThirdQuartile(adNumber: Int?) {
        AdsReporter.reportQuartile(
            quartile = Quartile.THIRD,
            adsBlock = fullScreenBlock,
            blockPalace = blockPalace,
            isVitrina = isVitrina,
            dataSlot = dataSlot,
            vitrinaParamsData = vitrinaParamsData,
            adNumber = adNumber
        )
    }

    override fun onCompleteQuartile(adNumber: Int?) {
        AdsReporter.reportQuartile(
            quartile = Quartile.END,
            adsBlock = fullScreenBlock,
            blockPalace = blockPalace,
            isVitrina = isVitrina,
            dataSlot = dataSlot,
            vitrinaParamsData = vitrinaParamsData,
            adNumber = adNumber
        )
    }

    /**
     * Replays the last action with the current placement. For example, if the last action was
     * START with placement P, this calls setActionPlayer(START, P, false), which shows and sets
     * the volume again.
     */
    override fun startNextCreative() {
        val lastAction = lastPlayerAction
        val lastBlockPalace = blockPalace

        if (lastAction == null || lastBlockPalace == null) {
            // With nothing to replay, this reports an error with adNumber 0 and isAdLast false, so
            // the status is left as it is.
            return onShowError("unknown show error", 0, false)
        }

        // isBackCall is false, so a replayed DESTROY sends no skip-back report.
        setActionPlayer(lastAction, lastBlockPalace, isBackCall = false)
    }


    override fun setActionPlayer(playerAction: PlayerAction, blockPalace: BlockPalace, isBackCall: Boolean) {
        // The base handling runs before the destroyed check, so it sees blocked actions too.
        super.setActionPlayer(playerAction, blockPalace, isBackCall)

        if (isDestroyed && playerAction != PlayerAction.DESTROY) {
            AdsLogger.d(LOG_TAG, "Заблокирована попытка взаимодействия с уничтоженным плеером. Action: $playerAction hashCode: ${hashCode()}")
            return
        }

        AdsLogger.e(LOG_TAG, "Set action: $playerAction hashCode: ${hashCode()}")

        // Recorded only after the destroyed check, so blocked actions are never replayed. DESTROY
        // is recorded like any other action.
        lastPlayerAction = playerAction

        this.blockPalace = blockPalace

        when (playerAction) {
            PlayerAction.START -> {
                changeStatus(NextCallStartPlayingState())
                vPaidVideoAdPlayer.show()
                // The volume comes from the block's volumeLevel and is applied after show() on
                // every START.
                vPaidVideoAdPlayer.setAdVolume(fullScreenBlock.volumeLevel)
            }

            PlayerAction.PREPARE -> {
                // The duration is copied from the wrapped player at PREPARE, before the CacheDone
                // status.
                duration = vPaidVideoAdPlayer.duration
                changeStatus(NextCacheDone())
            }

            PlayerAction.DESTROY -> {
                if (isBackCall) {
                    // The skip-back report is sent only when the destroy comes from a back action.
                    AdsReporter.reportSkippBack(fullScreenBlock, blockPalace, isVitrina, dataSlot, vitrinaParamsData)
                }

                // The wrapped player is stopped first. The Done check below then keeps PlayingDone
                // from being set twice if onStopped has already set it.
                vPaidVideoAdPlayer.stop()

                if (playerState.currentState.value !is AdState.PlayingState.Done) {
                    changeStatus(NextPlayingDone())
                }
            }

            PlayerAction.PAUSE -> {
                vPaidVideoAdPlayer.pause()
                changeStatus(NextPlayingPause())
            }

            PlayerAction.RESUME -> {
                vPaidVideoAdPlayer.resume()
                changeStatus(NextResumeAfterPause())
            }

            else -> {}
        }
    }
}
