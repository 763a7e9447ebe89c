package alnera.ru.api.request.vod.item

import com.squareup.moshi.Json

/**
 * One VOD item under "data" (VodVideoParser) or in a "playlist" (CollectionsItemsParser).
 */
data class VodItemParser(
    @Json(name = "trailers")
    val trailers: List<VodTrailersParser>?,
)
