package ru.alnera.ads.statistic.enums

/**
 * Kind of the ad shown, sent with the show statistics.
 */
enum class Block {
    VIDEO,
    INTERSTITIAL
}
