package alnera.ru.storage.models.playlist

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When the playlist was loaded (requestTime), for which time zone and region, and how long it
 * stays valid (timeOfLife). The DAO reads the row with index 0.
 */
@Entity(tableName = "channel_cache")
data class ChannelCacheEntity(
    @PrimaryKey
    val index: Int,
    val timeZone: Int,
    val region: Int,
    val timeOfLife: Long,
    val requestTime: Long
)
