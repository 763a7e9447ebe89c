package ru.alnera.ads.api.data.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The beat (jingle) of a channel: its video and sound links, delays and text.
 * */
@Entity(tableName = "ads_beat")
data class AdsBeatEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "enabled")
    val enabled: Boolean,
    @ColumnInfo(name = "link")
    val link: String?,
    @ColumnInfo(name = "link_sound")
    val linkSound: String?,
    @ColumnInfo(name = "delay")
    val delay: String?,
    @ColumnInfo(name = "delay_old")
    val delayOld: String?,
    @ColumnInfo(name = "text")
    val text: String?
)
