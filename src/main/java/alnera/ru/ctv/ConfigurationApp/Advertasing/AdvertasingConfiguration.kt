/*
 * Holds compile-time switches for the advertising and video-ad modules, grouped by ad format. Each
 * flag is a Kotlin const val, so it is inlined where it is read, and changing one means rebuilding
 * the code that reads it.
 */
package alnera.ru.ctv.ConfigurationApp.Advertasing

class AdvertasingConfiguration {

    companion object {

        const val isNeedShowAdTitle = true

        const val isTargetAdsEndble = true

        const val isAdsEnable = true

        // INTERSTITIAL
        const val isGoogleInterstitialEnable = true
        const val isYandexInterstitialEnable = true
        const val isMytargetInterstitialEnable = true
        /**
         * Appodeal is the only network switched off here, for both interstitials and banners.
         */
        const val isAppodealInterstitialEnable = false
        const val isAppnextInterstitialEnable = true

        // BANNER
        const val isGoogleBannerEnable = true
        const val isYandexBannerEnable = true
        const val isMyTargetBannerEnable = true
        const val isAppodealBannerEnable = false
        const val isAppnextBannerEnable = true
        /**
         * Unlike the rest of the banner group, this is a behaviour flag rather than a network
         * switch, and it is off.
         */
        const val isBackButtonBlockIfAdsIsShowing = false

        // VIDEO
        const val isBravivioEnabled = true
        const val isHbbModuleEnabled = true

        // ADFOX
        const val isAdFoxVideoEnable = true

        // IMA
        const val isImaEnabled = true
        const val isVpaidEnabled = true

        // MYTARGET INSTREAM
        const val isMyTargetInstreamEnabled = true

        // YANDEX INSTREAM
        const val isYandexInstreamEnabled = true
        const val isYandexInstreamVolumeEnabled = true
        const val isYandexInstreamVolumeSyncEnabled = true
        const val isYandexVpaidEnabled = true
    }

}
