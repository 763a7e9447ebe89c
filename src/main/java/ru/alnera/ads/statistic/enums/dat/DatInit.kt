package ru.alnera.ads.statistic.enums.dat

/**
 * Result of starting the DAT SDK; value is its name in the statistics.
 */
enum class DatInit(val value: String) {
    SUCCESS("success"),
    FAIL("fail")
}
