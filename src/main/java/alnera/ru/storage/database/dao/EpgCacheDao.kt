/*
 * Declares inserts, reads and deletes on epg_cache, where rows are found by channel_id.
 */
package alnera.ru.storage.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.epg.EpgCacheEntity

@Dao
interface EpgCacheDao {

    /**
     * REPLACE overwrites a row whose unique key clashes instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(epgCache: EpgCacheEntity)

    /**
     * Emits null while no row matches, and emits again after each write to epg_cache.
     */
    @Query("SELECT * FROM epg_cache WHERE channel_id = :channelId")
    fun getEpgCache(channelId: Long): Flow<EpgCacheEntity?>

    @Query("DELETE FROM epg_cache WHERE channel_id = :channelId")
    suspend fun delete(channelId: Long)

    @Query("DELETE FROM epg_cache")
    suspend fun clearTable()
}
