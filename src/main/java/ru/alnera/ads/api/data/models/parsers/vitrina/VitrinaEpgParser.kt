package ru.alnera.ads.api.data.models.parsers.vitrina

import com.squareup.moshi.Json

/**
 * A programme of the vitrina's schedule; start and stop are Unix seconds.
 */
internal data class VitrinaEpgParser(
    @Json(name = "id") val id: String,
    @Json(name = "start") val start: Long,
    @Json(name = "stop") val stop: Long,
    @Json(name = "title") val title: String? = null
)
