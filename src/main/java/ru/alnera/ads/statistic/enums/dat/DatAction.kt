package ru.alnera.ads.statistic.enums.dat

/**
 * What happened to a DAT ad; value is its name in the statistics.
 */
enum class DatAction(val value: String) {
    REQUEST("request"),
    SHOW("show"),
    COMPLETE("complete"),
    ERROR("error")
}
