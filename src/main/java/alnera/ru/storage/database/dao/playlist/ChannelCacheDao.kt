/*
 * Declares the channel_cache table's insert, clear and single-row read.
 */
package alnera.ru.storage.database.dao.playlist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import alnera.ru.storage.models.playlist.ChannelCacheEntity

@Dao
interface ChannelCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(channelCache: ChannelCacheEntity)

    @Query("DELETE FROM channel_cache")
    suspend fun clearTable()

    /**
     * Blocking read of the row whose index is 0, or null when there is none; the backticks are
     * needed because index is an SQL keyword.
     */
    @Query("SELECT * FROM channel_cache WHERE `index`= 0 ")
    fun getChannelsCaches(): ChannelCacheEntity?
}
