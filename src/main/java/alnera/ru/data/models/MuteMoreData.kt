/*
 * Moshi model for a mute setting read from mute_status, days and repeat, all required and
 * non-null.
 */
package alnera.ru.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MuteMoreData(
    @Json(name = "mute_status") val muteStatus: Int,
    @Json(name = "days") val days: Int,
    @Json(name = "repeat") val repeat: Boolean
)
