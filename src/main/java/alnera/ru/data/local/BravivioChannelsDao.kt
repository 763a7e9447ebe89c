/*
 * Stores the bravivio_channels list through Room and reports whether a channel id is present as a
 * row count, either as an RxJava Flowable or as a coroutine Flow. replace deletes every row before
 * inserting, so ids missing from the new list do not survive.
 */
package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import alnera.ru.domain.models.config.BravivioChannelsData

@Dao
interface BravivioChannelsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(channels: List<BravivioChannelsData>): Completable

    @Query("DELETE FROM bravivio_channels")
    fun delete(): Completable

    /**
     * An empty list leaves the table empty.
     */
    fun replace(channels: List<BravivioChannelsData>): Completable {
        return delete()
            .andThen(insert(channels))
    }

    /**
     * A count of 0 means the id is absent.
     */
    @Query("SELECT COUNT (id) FROM bravivio_channels WHERE id = :channelId")
    fun getChannelIdCount(channelId: String): Flowable<Long>

    @Query("SELECT COUNT (id) FROM bravivio_channels WHERE id = :channelId")
    fun containsChannel(channelId: String): Flow<Long>
}
