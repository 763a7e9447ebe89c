package ru.alnera.ads.utils.yandexstat

import io.appmetrica.analytics.AdType

/**
 * Where an ad with revenue was shown, as AppMetrica records it.
 */
enum class AdRevenuePlacement(
    val placementId: String,
    val placementName: String,
    val adType: AdType
) {
    BANNER("banner", "Banner", AdType.BANNER),
    INTERSTITIAL("interstitial", "Interstitial", AdType.INTERSTITIAL),
    VIDEO("video", "Video", AdType.OTHER)
}
