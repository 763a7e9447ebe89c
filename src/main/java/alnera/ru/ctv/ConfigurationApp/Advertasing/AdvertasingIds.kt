/*
 * Holds compile-time placement identifiers for each ad network. The myTarget IDs are numeric,
 * while the Yandex, Appodeal and Google IDs are string keys.
 */
package alnera.ru.ctv.ConfigurationApp.Advertasing

class AdvertasingIds {

    companion object {
        // MY TARGET
        const val myTargetInstreamId = 621422
        /**
         * This is a separate numeric myTarget instream slot beside the one above, named for
         * Android TV.
         */
        const val myTargetInstreamIdAndroidTv = 902632

        const val myTargetBannerId = 1004676

        // YANDEX AD
        const val yandexBannerId = "YOUR_YANDEX_BANNER_ID"

        // APPODEAL AD
        const val appodealConfigurationApp =
            "YOUR_APPODEAL_APP_KEY"

        const val googleCastBannerId = "YOUR_GOOGLE_CAST_BANNER_ID"

        // GOOGLE AD
        const val googleBannerId = "YOUR_GOOGLE_BANNER_ID"
    }

}
