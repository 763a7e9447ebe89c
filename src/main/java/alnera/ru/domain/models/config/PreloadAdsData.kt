/*
 * Three required numeric JSON values (timeout, count and block_timeout), held as Longs without
 * Room storage.
 */
package alnera.ru.domain.models.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreloadAdsData(
    @Json(name = "timeout") val timeout: Long,
    @Json(name = "count") val count: Long,
    @Json(name = "block_timeout") val blockTimeout: Long,
)
