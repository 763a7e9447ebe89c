package tv.alnera.vitrinaevents.vitrinaAnalytics.data.data

/**
 * Ad break type sent with vitrina ad events.
 */
enum class AdTypeEnum(val value: String) {
    UNKNOWN("unknown"),
    PREROLL("preroll"),
    BRAVIVIO("midroll"),
    POSTROLL("postroll"),
    ZENREFEN("pauseroll")
}
