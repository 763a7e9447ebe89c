package ru.alnera.ads.statistic.enums.dat

/**
 * Kind of a DAT ad; value is its name in the statistics.
 */
enum class DatAdType(val value: String) {
    PREROLL("preroll"),
    MIDROLL("midroll")
}
