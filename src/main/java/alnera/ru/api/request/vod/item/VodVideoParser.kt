/*
 * Wraps the single required JSON field data, and Moshi generates the adapter for this class.
 */
package alnera.ru.api.request.vod.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VodVideoParser(

    @Json(name = "data")
    val data: VodItemParser
)
