package ru.alnera.ads.ad.players.ima

import com.google.ads.interactivemedia.v3.api.AdsManager
import ru.alnera.ads.ad.loaders.base.PlayerAction
import ru.alnera.ads.ad.players.base.AdState
import ru.alnera.ads.ad.players.base.BaseAdContainer
import ru.alnera.ads.ad.players.base.BaseAdPlayer
import ru.alnera.ads.ad.players.base.NextCacheDone
import ru.alnera.ads.ad.players.base.NextPlayingDone
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.statistic.vitrina.VitrinaParamsData

/**
 * An ad loaded by IMA, played by its AdsManager in the IMA container.
 */
class ImaAdPlayer(
    private val adsManager: AdsManager,
    private val imaAdContainer: ImaAdContainer,
    fullScreenBlock: FullScreenBlock,
    dataSlot: DataSlot,
    adIndex: Int,
    isVitrina: Boolean,
    private val vitrinaParamsData: VitrinaParamsData
) : BaseAdPlayer(fullScreenBlock, dataSlot, adIndex, isVitrina) {

    override fun getBaseAdContainer(): BaseAdContainer = imaAdContainer

    override fun setActionPlayer(playerAction: PlayerAction, blockPalace: BlockPalace, isBackCall: Boolean) {
        super.setActionPlayer(playerAction, blockPalace, isBackCall)
        this.blockPalace = blockPalace
        when (playerAction) {
            PlayerAction.PREPARE -> changeStatus(NextCacheDone())
            PlayerAction.DESTROY -> {
                adsManager.destroy()
                if (playerState.currentState.value !is AdState.PlayingState.Done) {
                    changeStatus(NextPlayingDone())
                }
            }

            else -> Unit
        }
    }
}
