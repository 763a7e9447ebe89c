/*
 * Holds the string identifiers for ad SDK kinds and tells whether a given identifier names an
 * interstitial SDK.
 */
package ru.alnera.ads.utils

object TypeSdk {
    const val GOOGLE_BANNER = "google"
    const val APPODEAL_BANNER = "appodeal_banner"
    const val APPLOVIN_BANNER = "applovin_banner"
    const val APPLOVIN_INT = "applovin_interstitial"
    const val MYTARGET_BANNER = "mytarget"
    const val MYTARGET_INT = "mytarget_interstitial"
    const val IMA = "ima"
    const val IMA_TV = "ima_tv"
    const val GOOGLE_INT = "google"
    const val APPODEAL_INT = "appodeal_interstitial"
    const val YANDEX = "yandex"
    const val UNKNOWN_TYPE = "unknown_type"
    const val YANDEX_INT = "yandex_interstitial"
    const val VPAID = "vpaid_ads"
    const val VPAID_TV = "vpaid_ads_tv"
    const val YANDEX_BANNER = "yandex"
    const val YANDEX_VPAID_VITRINA = "yandex-web_vitrina"
    const val YANDEX_VPAID_VITRINA_TV = "yandex-web-tv_vitrina"
    const val YANDEX_TV = "yandex_tv"

    /**
     * Matches exactly and case-sensitively against the values of the five interstitial constants;
     * any other string, including UNKNOWN_TYPE, returns false.
     */
    fun isInterstitialSdk(sdkName: String): Boolean {
        return when(sdkName) {
            GOOGLE_INT,
            APPLOVIN_INT,
            MYTARGET_INT,
            APPODEAL_INT,
            YANDEX_INT -> true
            else -> false
        }
    }
}
