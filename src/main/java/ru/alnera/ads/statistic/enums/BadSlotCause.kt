package ru.alnera.ads.statistic.enums

/**
 * Why a slot was not filled; value is the text sent to the statistics.
 */
enum class BadSlotCause(val value: String) {
    DEMO("demo"),
    NOT_WEB_VIEW("not_web_view"),
    SUBSCRIPTION("subscription"),
    TIMEOUT("timeout"),
    UNAVAILABLE("unavailable")
}
