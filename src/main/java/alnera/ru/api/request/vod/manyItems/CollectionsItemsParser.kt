package alnera.ru.api.request.vod.manyItems

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import alnera.ru.api.request.vod.item.VodItemParser

/**
 * Read through CollectionsItemsParserJsonAdapter; a missing or null "playlist" stays null.
 */
@JsonClass(generateAdapter = true)
data class CollectionsItemsParser(
    @Json(name = "playlist")
    val playlist: List<VodItemParser>?,
)
