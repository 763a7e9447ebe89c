package ru.alnera.ads.models.adsdata

/**
 * Who sells the block: the app itself or the vitrina.
 */
enum class AdOwner {
    LIME,
    VITRINA
}
