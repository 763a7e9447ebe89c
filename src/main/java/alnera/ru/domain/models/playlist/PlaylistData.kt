package alnera.ru.domain.models.playlist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * The stored playlist. The table keeps one row (id 1) with the time the playlist stays valid
 * until, its version, status and hash; its channels and categories live in their own tables.
 */
@Entity(tableName = "playlist")
data class PlaylistData(
    @Ignore
    @Json(name = "channels") val channels: List<ChannelData>,
    @Json(name = "valid") val valid: Long,
    @PrimaryKey
    @Json(name = "id") val id: Long,
    @Json(name = "version") val version: String,
    @Json(name = "status") val status: Int,
    @Ignore
    @Json(name = "categories") val categories: List<CategoriesData>,
    @ColumnInfo(name = "date_activate_v", defaultValue = "0")
    @Json(name = "date_activate_v") val dateActivateV: Long,
    @ColumnInfo(name = "date_activate_m", defaultValue = "0")
    @Json(name = "date_activate_m") val dateActivateM: Long,
    @ColumnInfo(name = "date_activate_n", defaultValue = "0")
    @Json(name = "date_activate_n") val dateActivateN: Long,
    @Json(name = "hashsum") val hashSum: String
)
