package ru.alnera.ads.statistic

/**
 * Progress points of an ad creative, in playing order; field is the name in the statistics.
 */
enum class Quartile(val field: String) {
    ZERO("zero_quartile"),
    FIRST("first_quartile"),
    MIDPOINT("midpoint"),
    MID("mid_quartile"),
    THIRD("third_quartile"),
    END("complete")
}
