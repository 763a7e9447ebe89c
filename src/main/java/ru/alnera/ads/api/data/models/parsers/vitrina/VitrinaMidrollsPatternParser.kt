package ru.alnera.ads.api.data.models.parsers.vitrina

import com.squareup.moshi.Json

/**
 * The vitrina's mid-roll pattern of the channel. lgType is 0 (own), 1 (nsk) or 2 (dat); delay is
 * in milliseconds.
 */
internal data class VitrinaMidrollsPatternParser(
    @Json(name = "wait_to_ads") val waitToAds: Boolean = true,
    @Json(name = "finish_on_timer") val finishOnTimer: Boolean = true,
    @Json(name = "lg_type") val lgType: Int = 0,
    @Json(name = "ads_after_vitrina") val adsAfterVitrina: Boolean = false,
    @Json(name = "delay") val delay: Long = 0L,
    @Json(name = "mid_to_end_scte") val midToEndScte: Boolean = false
)
