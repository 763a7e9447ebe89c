package alnera.ru.domain.models.config

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * The beat (ad jingle) of one channel: the video and sound links, the delays before it and the
 * text shown with it.
 */
@Entity(tableName = "ads_beat")
data class AdsBeatData(
    @PrimaryKey
    @param:Json(name = "id") val id: String,
    @param:Json(name = "enabled") val enabled: Boolean,
    @param:Json(name = "link") val link: String?,
    @ColumnInfo(name = "link_sound")
    @param:Json(name = "link_sound") val linkSound: String?,
    @param:Json(name = "delay") val delay: String?,
    @ColumnInfo(name = "delay_old")
    @param:Json(name = "delay_old") val delayOld: String?,
    @param:Json(name = "text") val text: String?
)
