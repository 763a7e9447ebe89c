package ru.alnera.ads.api.data.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The beat of the channels that have none of their own, kept in one row (key 0).
 * */
@Entity(tableName = "ads_beat_global")
data class AdsBeatGlobalEntity(
    @ColumnInfo(name = "key")
    @PrimaryKey val key: Int = 0,
    @ColumnInfo(name = "enabled")
    val enabled: Boolean,
    @ColumnInfo(name = "link")
    val link: String?,
    @ColumnInfo(name = "link_sound")
    val linkSound: String?
)
