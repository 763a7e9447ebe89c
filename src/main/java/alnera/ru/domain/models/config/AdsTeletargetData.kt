package alnera.ru.domain.models.config

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The teletarget address of a channel, for the listed time zones.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "ads_teletarget")
data class AdsTeletargetData(
    @PrimaryKey
    @ColumnInfo(name = "channel_id")
    @Json(name = "channel_id") val channelId: String,
    @ColumnInfo(name = "tz")
    @Json(name = "tz") val timezone: List<Int>,
    @ColumnInfo(name = "url")
    @Json(name = "url") val url: String
)
