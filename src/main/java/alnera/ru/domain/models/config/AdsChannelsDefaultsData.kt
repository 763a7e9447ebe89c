package alnera.ru.domain.models.config

import com.squareup.moshi.Json

/**
 * The ad pattern of the channels that have none of their own; empty when the config gives none.
 */
data class AdsChannelsDefaultsData(
    @param:Json(name = "preroll") val preroll: List<String> = emptyList(),
    @param:Json(name = "midroll") val midroll: List<String> = emptyList(),
    @param:Json(name = "pauseroll") val pauseroll: List<String> = emptyList(),
    @param:Json(name = "count") val count: Int = 0
)
