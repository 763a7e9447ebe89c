/*
 * Holds a time value and a timezone value, and both must be present in the JSON.
 */
package alnera.ru.domain.models.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentTimeData(
    @Json(name = "time") val time: Long,
    @Json(name = "timezone") val timezone: Long
)
