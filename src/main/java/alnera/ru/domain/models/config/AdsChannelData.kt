package alnera.ru.domain.models.config

import com.squareup.moshi.Json

/**
 * The ad pattern of one channel: the ad sources tried for a preroll, midroll and pauseroll, in
 * order, and how many of them a break may show.
 */
data class AdsChannelData(
    @param:Json(name = "preroll") val preroll: List<String> = emptyList(),
    @param:Json(name = "midroll") val midroll: List<String> = emptyList(),
    @param:Json(name = "pauseroll") val pauseroll: List<String> = emptyList(),
    @param:Json(name = "count") val count: Int = 0
)
