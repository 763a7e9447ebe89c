package ru.alnera.ads.slots

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Marks a block whose ad was cached, with the time of caching.
 * */
@Entity(tableName = "cache_marked_block")
data class CacheMarkedBlock(
    @ColumnInfo(name = "id")
    @PrimaryKey val id: String,
    @ColumnInfo(name = "updated_at")
    val updatedAt: Long
)
