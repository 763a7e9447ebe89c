package ru.alnera.ads.api.data.models.parsers.vitrina

import com.squareup.moshi.Json

/**
 * The vitrina's pre-roll and post-roll pattern of the channel. adsSequence names the ad sources
 * in order ("video", "vitrina", "interstitial", ...).
 */
internal data class VitrinaAdsPatternParser(
    @Json(name = "ads_sequence") val adsSequence: List<String> = emptyList(),
    @Json(name = "allow_first_start") val allowFirstStart: Boolean = false,
    @Json(name = "ads_amount") val adsAmount: Int = 0,
    @Json(name = "allow_not_target_ads") val allowNotTargetAds: Boolean = true,
    @Json(name = "show_button_and_text") val showButtonAndText: Boolean = false,
    @Json(name = "wait_to_ads") val waitToAds: Boolean = true,
    @Json(name = "post_roll_enabled") val postRollEnabled: Boolean = true,
    @Json(name = "video_ad_timeout_mill") val videoAdTimeoutMill: Int = 30000
)
