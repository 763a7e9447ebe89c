/*
 * Turns each ad lifecycle step into one analytics event: slot decisions, requests and answers,
 * shows, progress, clicks, skips and deletions. Every public method builds a details map and
 * passes it to send, which wraps it and then logs and reports it. Block events are keyed by
 * blockKey, channel slots by slotKey, and banner slots by the fixed key "banner". No state is kept
 * between calls.
 */
package ru.alnera.ads.statistic

import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.AdsBlock
import ru.alnera.ads.statistic.enums.BadSlotCause
import ru.alnera.ads.statistic.enums.Block
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.utils.AdsLogger
import ru.alnera.ads.utils.AdsTuning
import tv.alnera.limemetrica.LimeMetrica

/**
 * The app's own ads statistics. Every event is sent as ADS_NAME with the payload
 * {event: {block or slot key: details}}, the details ending in the platform.
 */
object LimeAdsReporter {

    /**
     * Read again on every send, so a change to AdsTuning.tvMode applies from the next event on.
     */
    private fun platform(): String = if (AdsTuning.isTvMode) StatisticValues.ATV else StatisticValues.ANDROID

    /**
     * Example: id 7, code "x" and typeSdk "y" give the key "7:x:y".
     */
    private fun blockKey(adsBlock: AdsBlock): String = "${adsBlock.id}:${adsBlock.code}:${adsBlock.typeSdk}"

    /**
     * Example: channelId 12, channelTz 3 and channelName "One" give the key "12:3:One".
     */
    private fun slotKey(dataSlot: DataSlot): String = "${dataSlot.channelId}:${dataSlot.channelTz}:${dataSlot.channelName}"

    private fun send(event: String, key: String, details: Map<String, Any?>) {
        // The plus builds a new map in which this "platform" replaces any "platform" already in
        // details. Example: event "shown", key "7:x:y" and details {block=VIDEO} give
        // {shown={7:x:y={block=VIDEO, platform=android}}} outside TV mode.
        val payload = mapOf(event to mapOf(key to details + ("platform" to platform())))
        AdsLogger.d(StatisticValues.ADS_STAT_TAG, payload.toString())
        LimeMetrica.reportEvent(StatisticValues.ADS_NAME, payload)
    }

    /**
     * Shares event SLOT_NAME and the channel key with onBadSlot. The two shapes differ only in
     * carrying "cache_ads" here or "cause" there.
     */
    fun onSlot(
        isAvailableAdsData: Boolean,
        blockPalace: BlockPalace,
        dataSlot: DataSlot,
        durationMs: Long,
        availableCacheAds: Boolean
    ) = send(
        StatisticValues.SLOT_NAME,
        slotKey(dataSlot),
        mapOf(
            "place" to blockPalace.field,
            "ads_data" to isAvailableAdsData,
            "duration_ms" to durationMs,
            "cache_ads" to availableCacheAds
        )
    )

    fun onBadSlot(
        isAvailableAdsData: Boolean,
        blockPalace: BlockPalace,
        cause: BadSlotCause,
        dataSlot: DataSlot,
        durationMS: Long
    ) = send(
        StatisticValues.SLOT_NAME,
        slotKey(dataSlot),
        mapOf(
            "place" to blockPalace.field,
            "ads_data" to isAvailableAdsData,
            "cause" to cause.value,
            "duration_ms" to durationMS
        )
    )

    /**
     * A banner slot has no channel, so every banner slot event uses the same key, "banner".
     */
    fun onSlotBanner(orientation: Int) =
        send(StatisticValues.SLOT_NAME, "banner", mapOf("orientation" to orientation))

    fun onBadSlotBanner(orientation: Int, cause: BadSlotCause) =
        send(StatisticValues.SLOT_NAME, "banner", mapOf("orientation" to orientation, "cause" to cause.value))

    fun onRequesting(adsBlock: AdsBlock) = send(StatisticValues.REQUESTER, blockKey(adsBlock), emptyMap())

    fun onPositiveAnswer(adsBlock: AdsBlock) = send(StatisticValues.RECEIVED, blockKey(adsBlock), emptyMap())

    /**
     * A null cause stays in the map as a null value rather than being left out.
     */
    fun onNegativeAnswer(adsBlock: AdsBlock, cause: String?) =
        send(StatisticValues.NO_ADS, blockKey(adsBlock), mapOf("cause" to cause))

    fun onErrorLoad(adsBlock: AdsBlock, cause: String) =
        send(StatisticValues.ERROR_LOAD, blockKey(adsBlock), mapOf("cause" to cause))

    /**
     * A null dataSlot, blockPalace or adNumber gives a null value under its key, so every show
     * event carries the same four keys.
     */
    fun onShow(adsBlock: AdsBlock, dataSlot: DataSlot?, block: Block, blockPalace: BlockPalace?, adNumber: Int?) =
        send(
            StatisticValues.SHOWN,
            blockKey(adsBlock),
            mapOf(
                "block" to block.name,
                "place" to blockPalace?.field,
                "channel" to dataSlot?.let { slotKey(it) },
                "ad_number" to adNumber
            )
        )

    fun onErrorShow(adsBlock: AdsBlock, cause: String, adNumber: Int?) =
        send(StatisticValues.ERR_WATCH, blockKey(adsBlock), mapOf("cause" to cause, "ad_number" to adNumber))

    fun onClick(adsBlock: AdsBlock, adNumber: Int?) =
        send(StatisticValues.CLICK_ADS, blockKey(adsBlock), mapOf("ad_number" to adNumber))

    /**
     * The event name comes from the quartile. Quartile.MIDPOINT, for example, sends event
     * "midpoint".
     */
    fun onQuartile(quartile: Quartile, adsBlock: AdsBlock, adNumber: Int?) =
        send(quartile.field, blockKey(adsBlock), mapOf("ad_number" to adNumber))

    fun onSkipp(adsBlock: AdsBlock, adNumber: Int?) =
        send(StatisticValues.SKIPP_ADS, blockKey(adsBlock), mapOf("ad_number" to adNumber))

    fun onSkippBack(adsBlock: AdsBlock) = send(StatisticValues.SKIPP_BACK, blockKey(adsBlock), emptyMap())

    fun onDelete(adsBlock: AdsBlock, blockPalace: BlockPalace) =
        send(StatisticValues.DELETED, blockKey(adsBlock), mapOf("place" to blockPalace.field))

    /**
     * The disable-ads (subscription) button was pressed on this block.
     */
    fun onPurchaiseClick(adsBlock: AdsBlock) = send("purchase", blockKey(adsBlock), emptyMap())
}
