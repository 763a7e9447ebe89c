/*
 * Declares TTABC ad and activation calls; MetricaEvents sends them all under one shared group, and
 * most take no parameters, so those carry only the platform.
 */
package tv.alnera.limemetrica.base

/**
 * TTABC ad events.
 */
interface BastTTABCEvents {
    fun sendMoreDetailsTTABC()
    fun sendBackSkippedTTABC()
    fun sendBadReceivedTTABC()
    fun sendCompleteQuartileTTABC()
    fun sendErrorShowTTABC()
    fun sendFirstQuartileTTABC()
    fun sendMidQuartileTTABC()
    fun sendPurchaseTTABC()
    fun sendThirdQuartileTTABC()
    fun sendSkippedTTABC()
    /**
     * The only TTABC call that carries blockName and blockId besides the channel fields.
     */
    fun sendShowAdsTTABC(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        advertShowType: AdvertShowType,
        blockName: String?,
        blockId: String?
    )
    /**
     * received, slot ads and request share these four parameters; null channel fields are left
     * out.
     */
    fun sendReceivedTTABC(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        advertShowType: AdvertShowType
    )
    fun sendSlotAdsTTABC(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        advertShowType: AdvertShowType
    )
    fun sendRequestTTABC(
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        advertShowType: AdvertShowType
    )
    /**
     * All three flags are non-null and always sent.
     */
    fun sendTTABCActivated(activated: Boolean, gotMute: Boolean, activeMute: Boolean)
    fun sendActivationTTABC(isActivate: Boolean)
}
