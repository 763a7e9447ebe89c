/*
 * Holds a default page URL and a string-to-string channel map, both required when parsed.
 */
package alnera.ru.domain.models.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VpaidData(
    @Json(name = "default_page_url") val defaultPageUrl: String,
    @Json(name = "channels") val channels: Map<String, String>
)
