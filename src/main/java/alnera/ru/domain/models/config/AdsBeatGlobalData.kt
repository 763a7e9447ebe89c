package alnera.ru.domain.models.config

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * The beat used on channels that have none of their own. The app keeps one row, under key 0.
 */
@Entity(tableName = "ads_beat_global")
data class AdsBeatGlobalData(
    @PrimaryKey
    @Json(ignore = true) val key: Int = 0,
    @param:Json(name = "enabled") val enabled: Boolean,
    @param:Json(name = "link") val link: String?,
    @ColumnInfo(name = "link_sound")
    @param:Json(name = "link_sound") val linkSound: String?
)
