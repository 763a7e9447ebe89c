package ru.alnera.ads.ad.loaders.base

import android.content.Context
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.utils.AdsUrlTools

/**
 * The ad tag of a block for the channel of a slot.
 */
class AdAddress(
    private val fullScreenBlock: FullScreenBlock,
    private val dataSlot: DataSlot
) {
    val channelId: Int
        get() = dataSlot.channelId

    /**
     * The block's URL with the session, channel and device parameters filled in.
     */
    fun getExistAddress(context: Context): String =
        AdsUrlTools.injectUrlParams(fullScreenBlock.url, channelId.toString(), context)
}
