package ru.alnera.ads.ad.players.base

import ru.alnera.ads.ad.loaders.base.PlayerAction
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.AdsReporter
import ru.alnera.ads.statistic.enums.BlockPalace

/**
 * One loaded ad of a block. Managers drive it with setActionPlayer and follow playerState.
 */
abstract class BaseAdPlayer(
    val fullScreenBlock: FullScreenBlock,
    var dataSlot: DataSlot,
    val adIndex: Int,
    val isVitrina: Boolean
) {
    val playerState = PlayerState()

    /**
     * Set by the last action, so reports name the place the ad is shown in.
     */
    var blockPalace: BlockPalace? = null

    /**
     * Length of the ad in milliseconds, known once it is prepared.
     */
    var duration: Long = 0L

    var isSkipped: Boolean = false

    /**
     * Set by DESTROY; a destroyed player takes no other action.
     */
    var isDestroyed: Boolean = false

    abstract fun getBaseAdContainer(): BaseAdContainer?

    fun changeStatus(transition: PlayerStateTransition) {
        playerState.transition(transition)
    }

    open fun setActionPlayer(playerAction: PlayerAction, blockPalace: BlockPalace, isBackCall: Boolean = false) {
        if (playerAction == PlayerAction.DESTROY) {
            isDestroyed = true
        }
    }

    open fun onClickDisableAds() {
        AdsReporter.reportPurchaiseClick(fullScreenBlock)
    }
}
