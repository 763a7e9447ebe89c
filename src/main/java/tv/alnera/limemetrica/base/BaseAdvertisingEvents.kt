/*
 * Declares the ad events: slot calls for video and banner slots, per-block calls keyed by
 * blockName and blockId, and a summary stat. MetricaEvents sends all of them under the Advertising
 * group, with enums as their value strings and nullable arguments left out when null.
 */
package tv.alnera.limemetrica.base

/**
 * Ad slot, creative and quartile events.
 */
interface BaseAdvertisingEvents {
    fun sendSlotAdsShow(isAdsWasShown: Boolean)
    /**
     * Takes the sendSlotAds arguments plus badSlotCause; isPortrait here is a nullable String,
     * unlike the Boolean in the banner calls.
     */
    fun sendSlotAdsBad(
        advertShowType: AdvertShowType,
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        duration: Int?,
        adsAvailable: AdsAvailable,
        isOnline: Boolean,
        badSlotCause: BadSlotCause,
        isPortrait: String?
    )
    fun sendSlotAds(
        advertShowType: AdvertShowType,
        channelName: String?,
        channelId: String?,
        channelTimeZone: String?,
        duration: Int?,
        adsAvailable: AdsAvailable,
        isOnline: Boolean,
        isPortrait: String?
    )
    fun sendSlotBannerAdsShow(isAdsWasShown: Boolean)
    fun sendSlotBannerAdsBad(isPortrait: Boolean, bannerPosition: BannerPosition, badSlotCause: BadSlotCause)
    fun sendSlotBannerAds(isPortrait: Boolean, bannerPosition: BannerPosition)
    fun sendAdStopped()
    fun sendBackSkipped(blockName: String?, blockId: String?)
    fun sendBadReceived(blockName: String?, blockId: String?, isPortrait: String?)
    fun sendCompleteQuartile(blockName: String?, blockId: String?, isPortrait: String?)
    /**
     * errorAds is required and always sent; the free-text error may be null and is then left out.
     */
    fun sendError(
        blockName: String?,
        blockId: String?,
        error: String?,
        errorAds: ErrorAds
    )
    fun sendFirstQuartile(blockName: String?, blockId: String?)
    fun sendMidQuartile(blockName: String?, blockId: String?)
    fun sendMoreDetails(blockName: String?, blockId: String?, isPortrait: String?)
    fun sendPurchase(blockName: String?, blockId: String?)
    fun sendReceived(blockName: String?, blockId: String?, isPortrait: String?)
    fun sendRequest(blockName: String?, blockId: String?, isPortrait: String?)
    fun sendSkipped(blockName: String?, blockId: String?)
    fun sendThirdQuartile(blockName: String?, blockId: String?)
    /**
     * isOnline is nullable here, so an unknown state is left out, whereas the slot calls always
     * send it.
     */
    fun showAdsStat(
        advertShowType: AdvertShowType,
        advertBlockType: AdvertBlockType,
        isOnline: Boolean?,
        channelName: String?,
        channelId: String?,
        blockName: String?,
        blockId: String?,
        isPortrait: String?
    )
}
