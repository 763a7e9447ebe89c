package alnera.ru.domain.models.config

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * A subscription pack offered in the app: its store identifier, names and durations in both
 * languages, price, and the channels it opens (kept in their own table).
 */
@Entity(tableName = "packs")
data class PackData @JvmOverloads constructor(
    @PrimaryKey
    @param:Json(name = "id") val packId: String,
    @param:Json(name = "identifier") val identifier: String,
    @param:Json(name = "name_ru") val nameRu: String,
    @param:Json(name = "name_en") val nameEn: String,
    @param:Json(name = "price") private val price: String,
    @param:Json(name = "duration_ru") val durationRu: String,
    @param:Json(name = "duration_en") val durationEn: String,
    @Ignore
    @param:Json(name = "channels") val channels: List<PacksChannelData> = emptyList()
) {

    fun getPrice(): String = price

    fun getName(isRussian: Boolean): String = if (isRussian) nameRu else nameEn

    fun getDuration(isRussian: Boolean): String = if (isRussian) durationRu else durationEn
}
