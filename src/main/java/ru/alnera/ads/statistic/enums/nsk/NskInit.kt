package ru.alnera.ads.statistic.enums.nsk

/**
 * Result of starting the NSK SDK; value is its name in the statistics.
 */
enum class NskInit(val value: String) {
    SUCCESS("success"),
    FAIL("fail")
}
