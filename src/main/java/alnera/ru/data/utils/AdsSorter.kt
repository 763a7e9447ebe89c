/*
 * Filters ad entries down to those this device can play and labels each one with a category.
 * getAds sends the default and bravivio lists through getAdsLegacy. That method keeps an entry
 * only when its typeSdk matches a branch whose TV-mode and WebView or VPAID conditions hold, and
 * it rewrites IMA URLs through UrlImaParser along the way. getAds then sets typeAds from whether
 * the entry has channels. Banners skip the SDK filter and are kept only off TV with a WebView
 * available. Entries are changed in place, so the returned list shares its objects with the
 * inputs.
 */
package alnera.ru.data.utils

import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.config.AdsData

class AdsSorter {

    companion object {

        /**
         * Each entry takes only the first matching branch of the when. An entry with an unlisted
         * typeSdk, or with a TV variant that doesn't match tvMode, is dropped silently. Input
         * order is preserved.
         */
        @JvmStatic
        private fun getAdsLegacy(
            ads: List<AdsData>,
            conditions: ConditionsData
        ): List<AdsData> {
            val ableAds = mutableListOf<AdsData>()
            ads.forEach { adsModel ->
                when {
                    // These interstitial and third-party types have no TV variant, so they pass
                    // only off TV and only when a WebView is available.
                    adsModel.typeSdk == "appodeal_interstitial"
                            || adsModel.typeSdk == "mytarget_interstitial"
                            || adsModel.typeSdk == "yandex_interstitial"
                            || adsModel.typeSdk == "google"
                            || adsModel.typeSdk == "appnext" -> {
                        if (!conditions.tvMode && conditions.isWebViewAvailable) {
                            ableAds.add(adsModel)
                        }
                    }

                    (adsModel.typeSdk == "ima" && !conditions.tvMode) || (adsModel.typeSdk == "ima_tv" && conditions.tvMode) -> {
                        // For example, "ima" with tvMode false or "ima_tv" with tvMode true
                        // reaches this point. The url is overwritten on the same object before it
                        // is added, so the caller's list sees the rewritten URL too.
                        if (conditions.isWebViewAvailable) {
                            adsModel.url = UrlImaParser.parse(
                                typeIdentity = adsModel.typeIdentity,
                                defaultUserAgent = conditions.webSettingsUserAgent,
                                appName = conditions.appName,
                                url = adsModel.url,
                                deviceId = conditions.deviceId,
                                applicationId = conditions.applicationId
                            )
                            ableAds.add(adsModel)
                        }
                    }

                    (adsModel.typeSdk == "pix" && !conditions.tvMode) || (adsModel.typeSdk == "pix_tv" && conditions.tvMode) -> {
                        // Pixel entries need no WebView or VPAID check, only the TV or non-TV type
                        // that matches the mode.
                        ableAds.add(adsModel)
                    }
                    (adsModel.typeSdk == "vpaid" && !conditions.tvMode) || (adsModel.typeSdk == "vpaid_tv" && conditions.tvMode) -> {
                        if (conditions.isVpaidSupported && conditions.isWebViewAvailable) {
                            ableAds.add(adsModel)
                        }
                    }
                    (adsModel.typeSdk == "yandex-web" && !conditions.tvMode) || (adsModel.typeSdk == "yandex-web-tv" && conditions.tvMode) -> {
                        if (conditions.isVpaidSupported && conditions.isWebViewAvailable) {
                            ableAds.add(adsModel)
                        }
                    }
                    // Because && binds tighter than ||, this reads as (non-TV and "yandex") or (TV
                    // and "yandex_tv"), the same pattern as the parenthesised branches above.
                    !conditions.tvMode && adsModel.typeSdk == "yandex" || conditions.tvMode && adsModel.typeSdk == "yandex_tv" -> {
                        ableAds.add(adsModel)
                    }
                    // teletarget is accepted in both TV and non-TV mode and is gated only on
                    // WebView and VPAID support.
                    adsModel.typeSdk == "teletarget" -> {
                        if (conditions.isWebViewAvailable && conditions.isVpaidSupported) {
                            ableAds.add(adsModel)
                        }
                    }
                }
            }
            return ableAds
        }

        /**
         * The output order is filtered default ads, then filtered bravivio ads, then banners; each
         * group keeps its input order.
         */
        fun getAds(
            defaultAds: List<AdsData>,
            bravivioAds: List<AdsData>,
            bannersAds: List<AdsData>,
            conditions: ConditionsData
        ): List<AdsData> {
            val ableAds = mutableListOf<AdsData>()

            // An entry that lists any channels becomes "default_target", and one with an empty
            // channels list becomes "default". The bravivio block below applies the same rule with
            // its own labels.
            val mixedDefaultAds = getAdsLegacy(defaultAds, conditions).onEach {
                it.typeAds = if (it.channels.isNotEmpty()) {
                    "default_target"
                } else {
                    "default"
                }
            }
            ableAds.addAll(mixedDefaultAds)

            val mixedBravivioAds = getAdsLegacy(bravivioAds, conditions).onEach {
                it.typeAds = if (it.channels.isNotEmpty()) {
                    "bravivio_target"
                } else {
                    "bravivio"
                }
            }
            ableAds.addAll(mixedBravivioAds)

            // Banners are labelled and appended without the per-SDK filtering. When this condition
            // fails, they are neither labelled nor returned.
            if (!conditions.tvMode && conditions.isWebViewAvailable) {
                bannersAds.forEach { it.typeAds = "banner" }
                ableAds.addAll(bannersAds)
            }

            return ableAds
        }

    }

}
