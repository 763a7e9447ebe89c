/*
 * Declares the epg table operations: a bulk insert, three per-channel reads ordered by time_start
 * that differ only in their filter, and deletes for the whole table, for one channel, or for one
 * channel's date.
 */
package alnera.ru.storage.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.epg.EpgEntity

@Dao
interface EpgDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(epg: List<EpgEntity>)

    @Query("SELECT * FROM epg WHERE channel_id = :channelId ORDER BY time_start")
    fun getEpg(channelId: Long): Flow<List<EpgEntity>>

    @Query("SELECT * FROM epg WHERE channel_id = :channelId AND date = :date ORDER BY time_start")
    fun getEpgByDate(channelId: Long, date: String): Flow<List<EpgEntity>>

    /**
     * time_stop > time keeps a programme that is still running. With time 1000, a programme from
     * 900 to 1100 is returned, but one ending at exactly 1000 is not.
     */
    @Query("SELECT * FROM epg WHERE channel_id = :channelId AND time_stop > :time ORDER BY time_start")
    fun getEpgFrom(channelId: Long, time: Long): Flow<List<EpgEntity>>

    @Query("DELETE FROM epg")
    fun clearTable()

    @Query("DELETE FROM epg WHERE channel_id = :channelId")
    suspend fun deleteByChannelId(channelId: Long)

    @Query("DELETE FROM epg WHERE channel_id = :channelId AND date = :date")
    fun deleteByDate(channelId: Long, date: String)
}
