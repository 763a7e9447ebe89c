/*
 * A channel entry within a pack, read from JSON and stored as a Room row keyed by pack and
 * channel. JSON never carries packId, so it starts empty and stays settable.
 */
package alnera.ru.domain.models.config

import androidx.room.Entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "packs_channels", primaryKeys = ["packId", "channelId"])
data class PacksChannelData @JvmOverloads constructor(
    @Json(ignore = true) var packId: String = "",
    @Json(name = "address") val address: String,
    @Json(name = "id") val channelId: String,
    @Json(name = "image") val image: String?,
    @Json(name = "name_en") val nameEn: String,
    @Json(name = "name_ru") val nameRu: String,
)
