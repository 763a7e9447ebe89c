/*
 * Declares the favourite_channel operations, where each row pairs a channel id with a position
 * that orders the joined channel list. Deletion through deleteFavouriteChannel closes the gap in
 * positions.
 */
package alnera.ru.storage.database.dao.playlist

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.playlist.ChannelEntity
import alnera.ru.storage.models.playlist.FavouriteChannelEntity

@Dao
interface FavouriteChannelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavouriteChannels(channels: List<FavouriteChannelEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOneFavouriteChannel(favouriteChannel: FavouriteChannelEntity)

    @Query("DELETE FROM favourite_channel")
    suspend fun deleteAllFavouriteChannels()

    @Query("DELETE FROM favourite_channel WHERE favourite_channel.favChannelId = :channelId ")
    suspend fun deleteOneFavouriteChannel(channelId: Long)

    /**
     * With positions 0, 1, 2 and 3 and position 1 deleted, the rows at 2 and 3 move to 1 and 2.
     */
    @Query("UPDATE favourite_channel SET position = position - 1 WHERE position > :positionAfterDelete")
    suspend fun updatePositionAfterDelete(positionAfterDelete: Int)

    /**
     * Removes the favourite and closes the gap it leaves, so the positions stay consecutive.
     */
    @Transaction
    suspend fun deleteFavouriteChannel(id: Long) {
        // An id with no favourite row returns at once and leaves the table untouched.
        val position = getPosition(id) ?: return
        deleteOneFavouriteChannel(id)
        // The position is read before the delete because the row is gone afterwards. The
        // transaction keeps other readers from seeing the gap.
        updatePositionAfterDelete(position)
    }

    @Query("SELECT position FROM favourite_channel WHERE favChannelId = :id")
    suspend fun getPosition(id: Long): Int?

    @Query("SELECT *, 1 AS isFavorite FROM favourite_channel JOIN channel WHERE channel.channelId = favourite_channel.favChannelId ORDER BY favourite_channel.position ASC")
    fun getFavouriteChannels(): Flow<List<ChannelEntity>>

    /**
     * Suspend count of favourite rows, which is 0 for an empty table.
     */
    @Query("SELECT COUNT(*) FROM favourite_channel")
    suspend fun getCount(): Int
}
