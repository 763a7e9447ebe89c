/*
 * Room interface for cache marks: insert replaces a clashing row, and removeOldEntries deletes
 * marks older than a cutoff. The cutoff defaults to the current time minus 86,400,000 ms, which is
 * one day.
 */
package ru.alnera.ads.api.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.alnera.ads.slots.CacheMarkedBlock

/**
 * Marks of the cached blocks. A mark older than MAX_AGE_MILLIS is old.
 */
@Dao
interface CacheMarkedBlockDao {
    companion object {
        const val MAX_AGE_MILLIS = 24 * 60 * 60 * 1000L
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(block: CacheMarkedBlock)

    @Query("DELETE FROM cache_marked_block WHERE updated_at < :olderThan")
    suspend fun removeOldEntries(olderThan: Long = System.currentTimeMillis() - MAX_AGE_MILLIS)
}
