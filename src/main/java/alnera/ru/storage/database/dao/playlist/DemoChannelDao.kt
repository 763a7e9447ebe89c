/*
 * Declares inserts and per-channel reads of demo_channel rows.
 */
package alnera.ru.storage.database.dao.playlist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.playlist.DemoChannelEntity

@Dao
interface DemoChannelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(demoChannel: DemoChannelEntity)

    /**
     * Emits null while the channel has no demo_channel row, and emits again after each write.
     */
    @Query("SELECT * FROM demo_channel WHERE demo_channel.channelId = :channelId")
    fun getDemoChannel(channelId: Long): Flow<DemoChannelEntity?>

    /**
     * Null when the channel has no row, and also when its nextAccessTime is null.
     */
    @Query("SELECT nextAccessTime FROM demo_channel WHERE demo_channel.channelId = :channelId")
    suspend fun getNextAccessTime(channelId: Long): Long?
}
