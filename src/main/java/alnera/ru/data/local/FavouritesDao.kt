/*
 * Declares the Room queries over the favourites table: reads return RxJava Singles of channel ids,
 * whole rows, the row count or the highest favSort, and writes return Completables that insert or
 * replace, update, or delete rows keyed by channelId. The order of favourites rests only on the
 * favSort column.
 */
package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single
import alnera.ru.domain.models.FavouriteData

@Dao
interface FavouritesDao {

    /**
     * The favourite channel ids, in favourites order.
     */
    @Query("SELECT channelId FROM favourites ORDER BY favSort")
    fun getFavouriteChannels(): Single<List<Int>>

    /**
     * The favourite rows, in favourites order.
     */
    @Query("SELECT * FROM favourites ORDER BY favSort")
    fun getFavourites(): Single<List<FavouriteData>>

    @Query("SELECT COUNT(*) FROM favourites")
    fun getFavouritesCount(): Single<Int>

    /**
     * COALESCE turns the NULL that MAX gives on an empty table into 0; with rows at favSort 2 and
     * 5 the result is 5.
     */
    @Query("SELECT COALESCE(MAX(favSort), 0) FROM favourites")
    fun getLastFavouriteSort(): Single<Int>

    /**
     * Yields an empty list, not an error, when the channel is not stored.
     */
    @Query("SELECT * FROM favourites WHERE channelId = :id")
    fun getChannelById(id: Int): Single<List<FavouriteData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addChannel(favouriteData: FavouriteData): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFavouriteChannel(favouriteData: FavouriteData): Completable

    @Update
    fun updateFavourites(favourites: List<FavouriteData>): Completable

    @Query("DELETE FROM favourites WHERE channelId = :channelId")
    fun deleteFavouriteChannel(channelId: Int): Completable

    @Query("DELETE FROM favourites WHERE channelId = :channelId")
    fun deleteFavouriteChannel(channelId: Long): Completable
}
