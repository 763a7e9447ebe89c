/*
 * Moshi model for a JSON object whose "data" key holds MuteMoreData.
 */
package alnera.ru.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MuteData(
    @Json(name = "data") val data: MuteMoreData
)
