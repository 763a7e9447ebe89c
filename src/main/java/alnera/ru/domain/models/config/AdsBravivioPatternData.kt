package alnera.ru.domain.models.config

import com.squareup.moshi.Json

/**
 * A midroll pattern of a channel: how many ads a break holds and how long it may last, in
 * seconds.
 */
data class AdsBravivioPatternData(
    @param:Json(name = "count") val count: Int = 0,
    @param:Json(name = "duration") val duration: Long = 0
)
