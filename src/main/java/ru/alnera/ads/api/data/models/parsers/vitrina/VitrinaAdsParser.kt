package ru.alnera.ads.api.data.models.parsers.vitrina

import com.squareup.moshi.Json

/**
 * One vitrina ad block of a programme. volumeLevel is a fraction, 1.0 is full volume.
 */
internal data class VitrinaAdsParser(
    @Json(name = "id") val id: String,
    @Json(name = "url") val url: String,
    @Json(name = "code") val code: String = "",
    @Json(name = "type_sdk") val typeSdk: String,
    @Json(name = "type_identity") val typeIdentity: String = "",
    @Json(name = "enable_cache") val enableCache: Boolean = false,
    @Json(name = "sort") val sort: Int = 0,
    @Json(name = "is_send_to_monitoring") val isSendToMonitoring: Boolean = false,
    @Json(name = "volume_level") val volumeLevel: Float = 1f,
    @Json(name = "max_preroll_length_ms") val maxPrerollLengthMs: Long? = null,
    @Json(name = "prerolls_interval_ms") val prerollsIntervalMs: Long = 0L
)
