/*
 * Turns ad lifecycle stages into nested event maps and sends them to LimeMetrica under the single
 * event name StatisticValues.TTABC_NAME, writing each one to the debug log as well. Each public
 * method builds the same four-level shape: ADS_NAME, then a stage key, then a channel key of the
 * form "channelId:channelTz:channelName", then the block placement's field mapped to a platform
 * string. The object keeps no state, so its methods can be called in any order. The platform is
 * read from AdsTuning.isTvMode on every call, so a mode switch shows up in the next event. Nested
 * linkedMapOf calls keep the order in which keys were added, so the logged text shows levels in
 * the order they were built.
 */
package ru.alnera.ads.statistic

import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.utils.AdsLogger
import ru.alnera.ads.utils.AdsTuning
import tv.alnera.limemetrica.LimeMetrica

object TTABCReporter {

    /**
     * Reports the TAG_END stage in the standard four-level shape. For channelId 5, channelTz 3 and
     * channelName "X", the channel key is "5:3:X"; a null part would appear as the text "null",
     * because string templates print null that way. The adsCountRequest parameter does not appear
     * in the map, unlike onPositiveAnswer.
     */
    fun notTagsTTABC(dataSlot: DataSlot, blockPalace: BlockPalace, adsCountRequest: Int) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            StatisticValues.TAG_END to
                                    linkedMapOf(
                                        "${dataSlot.channelId}" + ":" + "${dataSlot.channelTz}" + ":" + "${dataSlot.channelName}" to linkedMapOf(
                                            blockPalace.field to getPlatform(),
                                        )
                                    )
                        )
            )
        )
    }


    /**
     * Reports the BLOCKED stage for the slot's channel and placement, with the current platform as
     * the leaf value.
     */
    fun onBlocked(dataSlot: DataSlot, blockPalace: BlockPalace) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            StatisticValues.BLOCKED to
                                    linkedMapOf("${dataSlot.channelId}" + ":" + "${dataSlot.channelTz}" + ":" + "${dataSlot.channelName}" to linkedMapOf(
                                        blockPalace.field to getPlatform()
                                    ))
                        )
            )
        )
    }

    /**
     * Reports a CLICK_ADS stage. This method builds the channel key with toString and plain
     * concatenation rather than templates, which gives the same "id:tz:name" text.
     */
    fun onClick(dataSlot: DataSlot, blockPalace: BlockPalace) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            StatisticValues.CLICK_ADS to
                                    linkedMapOf(
                                        dataSlot.channelId.toString() + ":" + dataSlot.channelTz + ":" + dataSlot.channelName to linkedMapOf(
                                            blockPalace.field to getPlatform()
                                        )
                                    )
                        )
            )
        )
    }

    /**
     * Reports the DELETED stage. The block placement comes first here, while the other methods
     * take the slot first, so callers must pass the arguments in this order.
     */
    fun onDelete(blockPalace: BlockPalace, dataSlot: DataSlot) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            StatisticValues.DELETED to
                                    linkedMapOf(
                                        dataSlot.channelId.toString() + ":" + dataSlot.channelTz + ":" + dataSlot.channelName to linkedMapOf(
                                            blockPalace.field to getPlatform()
                                        )
                                    )
                        )
            )
        )
    }

    /**
     * Reports the ERROR_LOAD stage with the same channel key and placement-to-platform leaf as the
     * other stages.
     */
    fun onErrorLoad(dataSlot: DataSlot, blockPalace: BlockPalace) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            StatisticValues.ERROR_LOAD to
                                    linkedMapOf(
                                        dataSlot.channelId.toString() + ":" + dataSlot.channelTz + ":" + dataSlot.channelName to linkedMapOf(
                                            blockPalace.field to getPlatform()
                                        )
                                    )
                        )
            )
        )
    }

    /**
     * Reports the ERR_WATCH stage, filed under its own key so it is counted apart from load
     * errors.
     */
    fun onErrorShow(dataSlot: DataSlot, blockPalace: BlockPalace) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            StatisticValues.ERR_WATCH to
                                    linkedMapOf(
                                        dataSlot.channelId.toString() + ":" + dataSlot.channelTz + ":" + dataSlot.channelName to linkedMapOf(
                                            blockPalace.field to getPlatform()
                                        )
                                    )
                        )
            )
        )
    }

    /**
     * Reports the NO_ADS stage. It builds the map itself instead of calling reportEvent, so the
     * nesting starts at ADS_NAME, as in every other method.
     */
    fun onNegativeAnswer(dataSlot: DataSlot, blockPalace: BlockPalace) {
        val map = linkedMapOf(
            StatisticValues.ADS_NAME to
                    linkedMapOf(
                        StatisticValues.NO_ADS to
                                linkedMapOf(
                                    "${dataSlot.channelId}" + ":" + "${dataSlot.channelTz}" + ":" + "${dataSlot.channelName}" to linkedMapOf(
                                        blockPalace.field to getPlatform()
                                    )
                                )
                    )
        )
        // Wraps the map under TTABC_NAME for the log only, so the log line reads like the other
        // events even though this one takes a separate path.
        AdsLogger.d(ADS_TTABC, mapOf(StatisticValues.TTABC_NAME to map).toString())
        // Sends through reportEventOwnMetrica instead of LimeMetrica.reportEvent, which every
        // other stage uses. toMap() passes a separate read-only copy of the top level; the inner
        // maps are still shared.
        LimeMetrica.reportEventOwnMetrica(StatisticValues.TTABC_NAME, map.toMap())
    }

    /**
     * Reports the RECEIVED stage. It is the only stage whose leaf is a list, holding the platform
     * string followed by adsCountRequest, for example ["<platform>", 3] for three requested ads.
     */
    fun onPositiveAnswer(dataSlot: DataSlot, blockPalace: BlockPalace, adsCountRequest: Int) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            StatisticValues.RECEIVED to
                                    linkedMapOf(
                                        "${dataSlot.channelId}" + ":" + "${dataSlot.channelTz}" + ":" + "${dataSlot.channelName}" to linkedMapOf(
                                            blockPalace.field to listOf(
                                                getPlatform(),
                                                adsCountRequest
                                            )
                                        )
                                    )
                        )
            )
        )
    }

    /**
     * Reports playback progress. The stage key comes from quartile.field instead of a fixed
     * StatisticValues constant, so each quartile lands under its own key beside the fixed stages.
     */
    fun onQuartile(dataSlot: DataSlot, blockPalace: BlockPalace, quartile: Quartile) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            quartile.field to
                                    linkedMapOf(
                                        "${dataSlot.channelId}" + ":" + "${dataSlot.channelTz}" + ":" + "${dataSlot.channelName}" to linkedMapOf(
                                            blockPalace.field to getPlatform()
                                        )
                                    )
                        )
            )
        )
    }

    /**
     * Reports the REQUESTER stage, which marks an outgoing ad request for this channel and
     * placement.
     */
    fun onRequesting(dataSlot: DataSlot, blockPalace: BlockPalace) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            StatisticValues.REQUESTER to
                                    linkedMapOf(
                                        "${dataSlot.channelId}" + ":" + "${dataSlot.channelTz}" + ":" + "${dataSlot.channelName}" to linkedMapOf(
                                            blockPalace.field to getPlatform()
                                        )
                                    )
                        )
            )
        )
    }

    /**
     * Reports the SHOWN stage for the slot's channel and placement.
     */
    fun onShow(dataSlot: DataSlot, blockPalace: BlockPalace) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            StatisticValues.SHOWN to
                                    linkedMapOf(
                                        "${dataSlot.channelId}" + ":" + "${dataSlot.channelTz}" + ":" + "${dataSlot.channelName}" to linkedMapOf(
                                            blockPalace.field to getPlatform()
                                        )
                                    )
                        )
            )
        )
    }

    /**
     * Reports the SKIPP_ADS stage when an ad is skipped.
     */
    fun onSkipp(dataSlot: DataSlot, blockPalace: BlockPalace) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            StatisticValues.SKIPP_ADS to
                                    linkedMapOf(
                                        "${dataSlot.channelId}" + ":" + "${dataSlot.channelTz}" + ":" + "${dataSlot.channelName}" to linkedMapOf(
                                            blockPalace.field to getPlatform()
                                        )
                                    )
                        )
            )
        )
    }

    /**
     * Reports the SKIPP_BACK stage, kept under a key separate from SKIPP_ADS.
     */
    fun onSkippBack(dataSlot: DataSlot, blockPalace: BlockPalace) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            StatisticValues.SKIPP_BACK to
                                    linkedMapOf(
                                        "${dataSlot.channelId}" + ":" + "${dataSlot.channelTz}" + ":" + "${dataSlot.channelName}" to linkedMapOf(
                                            blockPalace.field to getPlatform()
                                        )
                                    )
                        )
            )
        )
    }

    /**
     * Reports the SLOT_NAME stage for the slot's channel and placement.
     */
    fun onSlot(dataSlot: DataSlot, blockPalace: BlockPalace) {
        reportEvent(
            StatisticValues.TTABC_NAME,
            linkedMapOf(
                StatisticValues.ADS_NAME to
                        linkedMapOf(
                            StatisticValues.SLOT_NAME to
                                    linkedMapOf(
                                        "${dataSlot.channelId}" + ":" + "${dataSlot.channelTz}" + ":" + "${dataSlot.channelName}" to linkedMapOf(
                                            blockPalace.field to getPlatform()
                                        )
                                    )
                        )
            )

        )
    }

    /**
     * Returns ATV when AdsTuning.isTvMode is true and ANDROID otherwise. Its result is the leaf
     * value of every event, or the first list element for RECEIVED.
     */
    private fun getPlatform(): String {
        return if (AdsTuning.isTvMode) StatisticValues.ATV else StatisticValues.ANDROID
    }

    /**
     * Shared sender for every stage except NO_ADS. It logs first and then sends, so the log line
     * appears even if the send itself throws.
     */
    private fun reportEvent(nameEvent: String, parameters: Map<String, Any>) {
        AdsLogger.d(ADS_TTABC, mapOf(nameEvent to parameters).toString())
        // toMap() passes a separate read-only copy of the top-level map to LimeMetrica; the nested
        // maps inside it are still the same objects.
        LimeMetrica.reportEvent(nameEvent, parameters.toMap())
    }

}
