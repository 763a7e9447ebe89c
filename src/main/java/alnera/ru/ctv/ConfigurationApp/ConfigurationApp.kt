/*
 * Central compile-time configuration holding feature switches, store product ids, timeouts and
 * supported languages read throughout the app. Most entries are const, so the compiler inlines
 * them at each use, and a change takes effect only after the code that reads them is rebuilt. The
 * few plain vals hold objects, which const cannot hold.
 */
package alnera.ru.ctv.ConfigurationApp

import alnera.ru.common.models.enums.DisplayFavouritesMode
import alnera.ru.common.models.language.LanguageData
import alnera.ru.ctv.ui.languages.LanguagesList
import alnera.ru.domain.utils.ChannelsDisplayMods

class ConfigurationApp {

    companion object {

        const val isDevModEnable = true
        const val isEnableBufferingCircle = false

        const val tvNotificationDialogEnable = true
        const val isScreenRotationAllowed = true
        const val isEpgEnabled = false

        /**
         * Plain val rather than const, since const accepts only primitives and String.
         */
        val DEFAULT_CHANNEL_DISPLAY_MODE = ChannelsDisplayMods.LINE
        val DISPLAY_FAVOURITES_MODE = DisplayFavouritesMode.FILTER

        const val isToolbarEnabled = true
        const val CHANGE_CHANNEL_DISPLAY_MODE = false
        const val SHOW_FAVS_IN_PLAYLIST = false

        const val isNeedSearchChannelByNumber = true
        const val isNeedSendRum = true

        /**
         * Product ids for the three premium subscription periods, each paired with an _h
         * counterpart.
         */
        const val sku_three_month = "premium_three_month_beltv_android"
        const val sku_three_month_h = ""
        const val sku_half_year = "premium_six_month_beltv_android"
        const val sku_half_year_h = ""
        const val sku_month = "premium_month_beltv_android"
        const val sku_month_h = ""

        const val iosAppStoreLink = ""
        const val appGalleryStoreLink = ""

        const val telegramUrl = "https://t.me/example_channel"

        const val isNskAdsEnable = false

        const val isRuStoreAvailable = false
        const val isAppGalleryAvailable = false
        const val isIosAvailable = false

        const val isCustomChromecastReceiverEnabled = false

        const val isRtlSupported = false

        const val hm = false

        const val isPremiumEnabled = true
        const val isVerticalGridEnabled = false
        /**
         * 60 * 60 * 24 * 7 evaluates to 604800 at compile time, which is the number of seconds in
         * seven days.
         */
        const val showLaunchAdsTimeout = 60 * 60 * 24 * 7
        const val yandexIdentificator = "YOUR_YANDEX_APP_ID"

        const val isFavouriteTabEnabled = true
        const val isTelegramButtonEnabled = true

        const val displayingAdsDialogTimeout = 10
        const val maxAdLoadingTime = 2
        const val isDisplayingAdsDialogEnabled = false
        const val isForceEnableLocationTracking = false

        const val isKidsModeEnabled = false

        const val isShowLaunchAds = true

        const val capitalTimeEnabled = false
        /**
         * Kept as a String, so readers must convert it before doing any arithmetic.
         */
        const val capitalTz = "3"

        const val emergencyMode = true

        const val aboutMyselfSection = false

        const val isSubtitlesEnabled = true

        const val englishDebug = false

        const val ageRatingEnabled = false

        const val allowPremiumShowCase = false

        const val needShowDisableAdsButton = true

        const val regionEnabled = true

        const val windowInWindodEnabled = true

        const val replaceStreamUrlParams = false

        const val needCategories = false

        const val gdprEnabled = true

        const val inAppUpdatedEnabled = true

        const val useCustomHlsParser = true

        const val isCastEnable = false

        /**
         * A mutable ArrayList filled once at class initialization with only RUSSIAN. It is shared,
         * so any change to it is seen by every reader.
         */
        val languages = arrayListOf<LanguageData>().apply {
            add(LanguagesList.RUSSIAN)
        }

        val similarLanguages = LanguagesList.LOOKS_LIKE_RUSSIAN

        const val vitrinaEnabled = false

        const val isToolbarEnabledTV = true

        const val splashToast = false

        const val disallowNonMarketVersions = false

        const val reportMailing = false

        const val billingAwaitAdsDialogTimeout = 5

        const val isTvMode = false

        const val allowDrmScreens = true

        const val copyrightTab = true

        const val splitPlayer = true

        const val isAllowDialogLocationPermission = true
    }
}
