/*
 * Moshi model for one banner record in JSON, binding each snake_case key to a camelCase property
 * through @Json.
 */
package ru.alnera.ads.api.data.models.parsers.ads

import com.squareup.moshi.Json

/**
 * is_onl and is_arh are read as integers, unlike enable_cache, which must be a JSON boolean; both
 * width percentages are doubles.
 */
internal data class AdsBannersParser(

    @Json(name = "id")
    val id: Long,

    @Json(name = "url")
    val url: String,

    @Json(name = "is_onl")
    val isOnl: Int,

    @Json(name = "is_arh")
    val isArh: Int,

    @Json(name = "type_sdk")
    val typeSdk: String,

    @Json(name = "type_identity")
    val typeIdentity: String,

    @Json(name = "type_block")
    val typeBlock: Int,

    @Json(name = "type_device")
    val typeDevice: Int,

    @Json(name = "orientation")
    val orientation: Int,

    @Json(name = "width_percent")
    val widthPercent: Double,

    @Json(name = "max_width_percent")
    val maxWidthPercent: Double,

    @Json(name = "code")
    val code: String,

    @Json(name = "enable_cache")
    val enableCache: Boolean,

    @Json(name = "window")
    val window: Int,

    @Json(name = "sort")
    val sort: Int
)
