package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.playlist.ChannelData

/**
 * The playlist's channels. A channel's categories are kept as comma-separated ids, so a channel
 * belongs to a profile when one of its ids is a category of that profile's type.
 */
@Dao
interface ChannelsDao {

    /**
     * Every channel, each with its favourites place (favSort, 0 for none) and flag (fav).
     */
    @Query("SELECT channels.*, COALESCE(favourites.favSort, 0) AS favSort, favourites.channelId IS NOT NULL AS fav FROM channels LEFT JOIN favourites ON favourites.channelId = channels.id ORDER BY sort")
    fun getChannels(): Flowable<List<ChannelData>>

    @Query("SELECT * FROM channels ORDER BY sort")
    fun getChannelsSingle(): Single<List<ChannelData>>

    /**
     * The favourite channels in favourites order, each with its place (favSort) and flag (fav)
     * from the favourites table: these later columns take the place of the channel row's own.
     */
    @Query("SELECT channels.*, favourites.favSort AS favSort, 1 AS fav FROM channels JOIN favourites ON favourites.channelId = channels.id ORDER BY favourites.favSort")
    fun getFavouriteChannels(): Flowable<List<ChannelData>>

    @Query("SELECT * FROM channels WHERE id = :id")
    fun getChannelById(id: String): Single<ChannelData>

    @Query("SELECT * FROM channels WHERE id = :channelId")
    fun isChannelExist(channelId: String): Single<List<ChannelData>>

    @Query("SELECT * FROM channels WHERE id = :channelId")
    fun isChannelExistFlowable(channelId: String): Flowable<List<ChannelData>>

    @Query("SELECT * FROM channels WHERE EXISTS (SELECT 1 FROM categories WHERE categories.type = :categoryType AND (',' || channels.categories || ',') LIKE ('%,' || categories.id || ',%')) ORDER BY sort")
    fun getChannelsByCategoryType(categoryType: String): Flowable<List<ChannelData>>

    @Query("SELECT * FROM channels WHERE id IN (:ids) AND EXISTS (SELECT 1 FROM categories WHERE categories.type = :categoryType AND (',' || channels.categories || ',') LIKE ('%,' || categories.id || ',%')) ORDER BY sort")
    fun getChannelsByCategoryTypeAndIds(ids: List<String>, categoryType: String): Flowable<List<ChannelData>>

    /**
     * The channels of the profile (the kids categories for KIDS, the basic ones otherwise); with
     * showFavourites only those among the favourites ids.
     */
    fun getChannelsInPlayer(
        showFavourites: Boolean,
        profileType: ProfileType,
        favouritesID: List<Int>
    ): Flowable<List<ChannelData>> {
        val categoryType = if (profileType == ProfileType.KIDS) "kids" else "basic"
        return if (showFavourites) {
            getChannelsByCategoryTypeAndIds(favouritesID.map { it.toString() }, categoryType)
        } else {
            getChannelsByCategoryType(categoryType)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveChannel(channel: ChannelData): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveChannels(channels: List<ChannelData>)
}
