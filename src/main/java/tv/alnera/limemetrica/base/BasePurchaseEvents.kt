/*
 * Declares purchase and subscription calls for phone and set-top screens; MetricaEvents sends all
 * of them under the Purchase group, enums as value strings.
 */
package tv.alnera.limemetrica.base

/**
 * Subscription purchase events.
 */
interface BasePurchaseEvents {
    fun windowAboutEndedSubs(name: String, id: String, error: String?)
    fun subscriptionDisable(
        subsDisableSource: SubsDisableSource,
        typeSubscription: TypeSubscription,
        subId: String?,
        subName: String?,
        error: String?
    )
    /**
     * bannerName is optional and left out when null; place and market are always sent.
     */
    fun buyPurchaseSuccess(
        place: BuyPurchasePlace,
        market: Market,
        name: String?,
        id: String?,
        bannerName: String?
    )
    /**
     * A null state leaves the event with no parameters, so only the platform is sent.
     */
    fun buyPurchaseError(error: PurchaseState?)
    fun subscriptionViewing(
        contentName: String?,
        contentId: String?,
        place: BuyPurchasePlace,
        typeSubscription: TypeSubscription,
        subscriptionName: String,
        subscriptionId: String,
        bannerName: String?
    )
    fun subscriptionViewStb(
        place: BuyPurchaseStbPlace,
        isAuthorized: Boolean,
        subName: String?,
        subId: String?,
        channelName: String?,
        channelId: String?
    )
    /**
     * Unlike the view and success calls, isAuthorized and error are nullable here and dropped when
     * null.
     */
    fun subscriptionFailureResult(
        place: BuyPurchaseStbPlace,
        subName: String?,
        subId: String?,
        error: PurchaseStbState?,
        channelName: String?,
        channelId: String?,
        isAuthorized: Boolean?
    )
    fun subscriptionSuccessResult(
        place: BuyPurchaseStbPlace,
        isAuthorized: Boolean,
        subName: String?,
        subId: String?,
        channelName: String?,
        channelId: String?
    )
    /**
     * error is required here, while restoreSubSuccess takes the restored name and id instead.
     */
    fun restoreSubError(error: String, restoreSubsPlace: RestoreSubsPlace)
    fun restoreSubSuccess(name: String, id: String, restoreSubsPlace: RestoreSubsPlace)
}
