package tv.alnera.vitrinaevents.vitrinaAnalytics.data.vitrinaData

/**
 * Ad events sent to the vitrina events URL; value is the event name.
 */
enum class VitrinaEnum(val value: String) {
    AD_REQUEST_NO_WRAPPER("ad_request_no_wrapper"),
    AD_CREATIVE_VAST_LOADED("ad_creative_vast_loaded"),
    AD_CREATIVE_LOADED("ad_creative_loaded"),
    AD_CREATIVE_START("ad_creative_start"),
    AD_CREATIVE_CLICK("ad_creative_click"),
    AD_CREATIVE_SKIP("ad_creative_skip"),
    AD_CREATIVE_END("ad_creative_end"),
    AD_ERROR("ad_error"),
    AD_SLOT_END("ad_slot_end")
}
