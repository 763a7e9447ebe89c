package ru.alnera.ads.api.data.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The mid-roll pattern of a channel, stored under the channel key ("default" for the others).
 * */
@Entity(tableName = "ads_midrolls_pattern")
data class AdsMidrollsPatternEntity(
    @ColumnInfo(name = "key")
    @PrimaryKey val key: String,
    @ColumnInfo(name = "type_finish")
    val typeFinish: Long,
    @ColumnInfo(name = "type_start")
    val typeStart: Long,
    @ColumnInfo(name = "beat_before_start")
    val beatBeforeStart: Boolean,
    @ColumnInfo(name = "confirm_go_to_site")
    val confirmGoToSite: Boolean,
    @ColumnInfo(name = "return_to_channel_if_noads")
    val returnToChannelIfNoads: Boolean,
    @ColumnInfo(name = "ads_lg_type")
    val adsLgType: Int,
    @ColumnInfo(name = "mid_to_end_scte")
    val midToEndScte: Boolean,
    @ColumnInfo(name = "delay")
    val delay: String?,
    @ColumnInfo(name = "ads_after_vitrina")
    val adsAfterVitrina: Boolean
)
