/*
 * The two kinds of ad slot, the default one and Bravivio.
 */
package ru.alnera.ads.models.adsdata

enum class AdsSlotType {
    Default,
    Bravivio
}
