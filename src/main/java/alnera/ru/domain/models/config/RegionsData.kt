/*
 * Holds one region record parsed from JSON, where the JSON key tz fills the timezones list of
 * integers.
 */
package alnera.ru.domain.models.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegionsData(
    @Json(name = "code") val code: Int,
    @Json(name = "name") val name: String,
    @Json(name = "capital") val capital: String,
    @Json(name = "channel") val channel: Int,
    @Json(name = "tz") val timezones: List<Int>
)
