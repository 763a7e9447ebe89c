package tv.alnera.vitrinaevents.vitrinaAnalytics.data.mediascopeData

/**
 * Ad creative events for Mediascope measurement.
 */
enum class MediascopeEnum(val value: String) {
    AD_CREATIVE_START("ad_creative_start"),
    AD_CREATIVE_STOP("ad_creative_stop")
}
