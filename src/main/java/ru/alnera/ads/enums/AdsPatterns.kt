package ru.alnera.ads.enums

/**
 * Kinds of ad sources a slot pattern lists, tried in the pattern's order.
 */
enum class AdsPatterns {
    VIDEO,
    VITRINA,
    INTERSTITIAL,
    NSK,
    DAT,
    PIXEL
}
