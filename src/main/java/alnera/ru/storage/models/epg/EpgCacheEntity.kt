package alnera.ru.storage.models.epg

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Marks that a channel's schedule is stored, and for which time zone and region it was loaded.
 */
@Entity(tableName = "epg_cache")
data class EpgCacheEntity(
    @PrimaryKey
    @ColumnInfo(name = "channel_id")
    val channelId: Long,
    @ColumnInfo(name = "tz")
    val tz: Int,
    @ColumnInfo(name = "region")
    val region: Int
)
