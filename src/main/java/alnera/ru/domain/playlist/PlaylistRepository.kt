/*
 * Declares the playlist contract that the use cases build on: existence and validity checks,
 * activation values, playlist updates, channel and list queries by profile type, and favourite
 * edits. Reads come back as RxJava Single or Flowable, and the channel lists are wrapped in
 * DataState so loading and errors travel on the same stream as the data.
 */
package alnera.ru.domain.playlist

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import alnera.ru.common.models.enums.DisplayFavouritesMode
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.ChannelRequestData
import alnera.ru.domain.models.FavouriteData
import alnera.ru.domain.models.playlist.CategoriesData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.models.playlist.PlaylistItemData
import alnera.ru.domain.requests.RequestInterface
import alnera.ru.domain.utils.DataState

/**
 * The channel playlist: stored channels, categories and favourites, and its loading from the
 * backend.
 */
interface PlaylistRepository {

    /**
     * Single answers the check once; isPlaylistExistFlowable gives the same answer as a Flowable,
     * which can emit more than once.
     */
    fun isPlaylistExist(): Single<Boolean>

    fun isPlaylistExistFlowable(): Flowable<Boolean>

    fun getMediascopeActivate(): Flowable<Long>

    fun getNskActivate(): Flowable<Long>

    fun getVitrinaActivate(): Flowable<Long>

    /**
     * Read once as a Single; this is the valid value that PlaylistData stores in its row.
     */
    fun getValid(): Single<Long>

    fun deleteFavouriteChannel(channelId: Int)

    fun onResumeValidate()

    fun updateBySwipe(): Flow<DataState<Unit>>

    /**
     * The callback may be null; when one is given, it is typed for the loaded channel list or an
     * ErrorData.
     */
    fun forceUpdatePlaylist(requestInterface: RequestInterface<List<ChannelData>>?)

    /**
     * Stores a playlist of the single given channel with its categories.
     */
    fun setDefaultPlaylist(
        tv: ChannelData,
        categories: List<CategoriesData>,
        dateActivateV: Long?,
        dateActivateM: Long?,
        dateActivateN: Long?
    ): Completable

    /**
     * Items mix ChannelData with CategoryData section headers, both PlaylistItemData, and arrive
     * inside a DataState; displayFavoritesMode may be null.
     */
    fun getChannelList(
        profileType: ProfileType,
        favouriteChannels: Boolean,
        displayFavoritesMode: Flowable<DisplayFavouritesMode>?,
    ): Flowable<DataState<List<PlaylistItemData>>>

    /**
     * The same list without the headers, holding only ChannelData; PlayerPlaylistUseCase calls
     * this one.
     */
    fun getChannelListWithoutCategories(
        profileType: ProfileType,
        favouriteChannels: Boolean,
        displayFavoritesMode: Flowable<DisplayFavouritesMode>?
    ): Flowable<DataState<List<ChannelData>>>

    fun getPlaylist(profileType: ProfileType, favouriteChannels: Boolean): Single<CurrentPlaylist>

    fun getPlaylistFlowable(profileType: ProfileType, favouriteChannels: Boolean): Flowable<CurrentPlaylist>

    /**
     * Answers a list because one id can appear in more than one section, as findPosition allows
     * for Main and Favourites.
     */
    fun getChannelFlowable(channelId: String, profileType: ProfileType): Flowable<List<ChannelData>>

    fun getChannel(channelId: String, profileType: ProfileType): Single<List<ChannelData>>

    fun isChannelExist(channelId: String, profileType: ProfileType): Single<Boolean>

    fun getFirstChannelFromPlaylist(profileType: ProfileType): Single<List<ChannelData>>

    fun getPlaylistInPlayer(favourites: Boolean, profileType: ProfileType): Flowable<List<ChannelData>>

    fun isKidsChannelsAvailable(): Flowable<Boolean>

    fun clearPlaylist()

    fun updateChannel(data: ChannelRequestData): Completable

    fun saveFavouriteChannel(channelId: Int)

    fun saveFavouriteChannels(channels: List<FavouriteData>)

    fun shuffleFavourites(channelId: String, fromPosition: Int, toPosition: Int)
}
