package alnera.ru.storage.models.epg

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One programme of a channel's schedule. Times are unix seconds; the text fields stay null when
 * the schedule has no value for them.
 */
@Entity(tableName = "epg")
data class EpgEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "channel_id")
    val channelId: Long,
    @ColumnInfo(name = "epg_id")
    val epgId: Long,
    @ColumnInfo(name = "time_start")
    val timeStart: Long,
    @ColumnInfo(name = "time_stop")
    val timeStop: Long,
    @ColumnInfo(name = "date")
    val date: String?,
    @ColumnInfo(name = "date_title")
    val dateTitle: String?,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "sub_title")
    val subTitle: String?,
    @ColumnInfo(name = "description")
    val description: String?,
    @ColumnInfo(name = "rating")
    val rating: Int?,
    @ColumnInfo(name = "video_url")
    val videoUrl: String?,
    @ColumnInfo(name = "ad_category_code")
    val adsCode: String?,
    @ColumnInfo(name = "preview_url")
    val previewUrl: String?,
    @ColumnInfo(name = "day_diff")
    val dayDiff: Int,
    @ColumnInfo(name = "msk_date_time_start")
    val mskDateTimeStart: String?
)
