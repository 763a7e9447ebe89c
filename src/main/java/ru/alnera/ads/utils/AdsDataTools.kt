/*
 * Builds colon-joined identifier strings for ad blocks and channels; block names take the form
 * typeIdentity:id, and a creative number can be appended.
 */
package ru.alnera.ads.utils

import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.AdOwner
import ru.alnera.ads.models.adsdata.AdsBlock
import ru.alnera.ads.models.adsdata.FullScreenBlock

object AdsDataTools {
    private fun createBlockName(adsBlock: AdsBlock): String {
        return with(adsBlock) {
            "$typeIdentity:$id"
        }
    }

    /**
     * Appends after the block name, so "a:7" with number 2 gives "a:7:2".
     */
    fun addCreativeNumberToBlockName(blockName: String, adNumber: Int): String {
        return "$blockName:$adNumber"
    }

    fun getBlockName(adsBlock: AdsBlock): String {
        return if (adsBlock is FullScreenBlock) {
            val nameParts = createBlockName(adsBlock).split(":")

            // Full-screen blocks owned by VITRINA drop the id: typeIdentity "a" with id 7 yields
            // "a" rather than "a:7", and a colon inside typeIdentity would cut it shorter.
            if (adsBlock.adOwner == AdOwner.VITRINA && nameParts.isNotEmpty()) {
                nameParts[0]
            } else {
                createBlockName(adsBlock)
            }
        } else {
            createBlockName(adsBlock)
        }
    }

    fun getChannel(dataSlot: DataSlot): String {
        return "${dataSlot.channelName}:${dataSlot.channelId}"
    }

    fun getChannelTz(dataSlot: DataSlot): String {
        return "${dataSlot.channelName}:${dataSlot.channelId}:${dataSlot.channelTz}"
    }
}
