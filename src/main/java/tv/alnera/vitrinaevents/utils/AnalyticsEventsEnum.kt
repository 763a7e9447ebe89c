package tv.alnera.vitrinaevents.utils

/**
 * Content and tvis events; value is the event name sent to the vitrina events URL.
 */
enum class AnalyticsEventsEnum(val value: String) {
    CONTENT_START("content_start"),
    CONTENT_END("content_end"),
    PAUSE_START("pause_start"),
    PAUSE_END("pause_end"),
    TVIS_CREATIVE_START("tvis_creative_start"),
    TVIS_CREATIVE_END("tvis_creative_end"),
    TVIS_CREATIVE_EXPANDED("tvis_creative_expanded"),
    TVIS_ERROR("tvis_error"),
    TVIS_REQUEST_NO_WRAPPER("tvis_request_no_wrapper"),
    NETWORK_ERROR("network_error")
}
