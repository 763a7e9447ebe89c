/*
 * Moshi model of a tvis entry: a numeric id, a URL and a product string.
 */
package ru.alnera.ads.api.data.models.parsers.vitrina

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this adapter at compile time.
 */
@JsonClass(generateAdapter = true)
internal data class TvisParser(
    @Json(name = "tvis_id") val tvisId: Long,
    @Json(name = "tvis_url") val tvisUrl: String,
    @Json(name = "product") val product: String
)
