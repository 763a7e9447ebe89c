package alnera.ru.domain.models.playlist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * A channel category of the playlist. type tells which profile it belongs to: "basic" for the
 * regular one, "kids" for the kids one.
 */
@Entity(tableName = "categories")
data class CategoriesData(
    @PrimaryKey
    @param:Json(name = "id") val id: Int,
    @param:Json(name = "identifier") val identifier: String?,
    @ColumnInfo(name = "ru_name")
    @param:Json(name = "name_ru") val ruName: String?,
    @ColumnInfo(name = "en_name")
    @param:Json(name = "name_en") val enName: String?,
    @param:Json(name = "sort") val sort: Int,
    @param:Json(name = "type") val type: String?
)
