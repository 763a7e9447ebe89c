/*
 * Merges many event-group interfaces into one reporting contract and adds raw calls for a single
 * name/value event, a name/map event, a bad-event report and an own-only map report.
 */
package tv.alnera.limemetrica.base

interface BaseMetrica : BasePurchaseEvents,
    BaseAdvertisingEvents,
    BaseApplicationEvents,
    BaseConnectEvents,
    BaseMediascopeEvents,
    BasePlayerEvents,
    BaseProblemEvents,
    BaseProfileEvents,
    BaseSettingsEvents,
    BastTTABCEvents,
    BaseEpgEvents,
    BaseRateAppEvents,
    BaseQuestEvents,
    BasePinCodeEvents,
    BaseActivatePromoCodeEvents,
    AuthorizationOnTv,
    BaseVodEvents{

    fun reportBadEvent(source: String?, errorMessage: String)
    fun reportEvent(eventName: String, value: String)
    fun reportEvent(eventName: String, map: Map<String, *>)
    /**
     * The default body is empty, so implementers that do not override it drop these events.
     */
    fun reportEventOwnMetricaOnly(eventName: String, map: Map<String, *>) {}
}
