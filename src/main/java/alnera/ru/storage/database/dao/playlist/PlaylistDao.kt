/*
 * Declares the channel table's inserts, clear and reads, with every list read ordered by the index
 * column.
 */
package alnera.ru.storage.database.dao.playlist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.playlist.ChannelEntity

@Dao
interface PlaylistDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(channels: List<ChannelEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOneChannel(channel: ChannelEntity)

    @Query("DELETE FROM channel")
    suspend fun clearTable()

    @Query("SELECT * FROM channel WHERE channel.channelId = :channelId")
    fun getChannelById(channelId: Long): Flow<ChannelEntity?>

    /**
     * The LEFT JOIN keeps channels that have no favourite row and sets isFavorite to 1 on a match,
     * else 0. The Flow re-emits after writes to either table.
     */
    @Query("SELECT c.channelId, c.channelName, c.isPublic, c.image, c.sort, c.dayArchive, c.packsId, c.category, c.isDemo, CASE WHEN f.favChannelId IS NOT NULL THEN 1 ELSE 0 END AS isFavorite, c.timeZone,c.stream, c.streamSound, c.streamArchive, c.`index`FROM channel c LEFT JOIN favourite_channel f ON c.channelId = f.favChannelId ORDER BY c.`index`")
    fun getChannels(): Flow<List<ChannelEntity>>

    /**
     * Results follow index, not the order of channelsId, and an id with no channel is simply
     * absent.
     */
    @Query("SELECT * FROM channel WHERE channel.channelId IN (:channelsId) ORDER BY `index`")
    fun getListChannelsById(channelsId: List<Long>): Flow<List<ChannelEntity>>
}
