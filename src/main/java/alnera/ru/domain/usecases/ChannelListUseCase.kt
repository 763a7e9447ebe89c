/*
 * Wraps the playlist repository to supply channel lists as Rx streams or LiveData and to trigger
 * playlist refreshes. getChannelsAsLiveData builds on getChannelList and turns each emitted
 * DataState into an IndexedMap of channels through mapChannelsToIndexedMap.
 */
package alnera.ru.domain.usecases

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import alnera.ru.common.models.enums.DisplayFavouritesMode
import alnera.ru.domain.ProfileType
import alnera.ru.domain.collections.IndexedMap
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.models.playlist.PlaylistItemData
import alnera.ru.domain.playlist.PlaylistRepository
import alnera.ru.domain.utils.ChannelsSearchUtil
import alnera.ru.domain.utils.DataState
import alnera.ru.domain.utils.Utils

class ChannelListUseCase @Inject constructor(
    private val playlistRepository: PlaylistRepository
) {

    fun getChannelList(
        profileType: ProfileType,
        favouriteChannels: Boolean,
        displayFavoritesMode: Flow<DisplayFavouritesMode>? = null
    ): Flowable<DataState<List<PlaylistItemData>>> {
        // The optional favourites display mode flow is converted to a Flowable before it is handed
        // on; when it is null, the repository receives null.
        return playlistRepository.getChannelList(
            profileType,
            favouriteChannels,
            displayFavoritesMode?.let { Utils.mapToFlowable(it) }
        )
    }

    fun updateBySwipe(): Flow<DataState<Unit>> = playlistRepository.updateBySwipe()

    fun forceUpdatePlaylist() {
        playlistRepository.forceUpdatePlaylist(null)
    }

    fun filter(channels: List<ChannelData>, query: String): List<ChannelData> =
        ChannelsSearchUtil.filter(channels, query)

    fun getChannelsAsLiveData(
        profileType: ProfileType,
        favouriteChannels: Boolean
    ): LiveData<IndexedMap<String, ChannelData>> =
        LiveDataReactiveStreams.fromPublisher(
            getChannelList(
                profileType = profileType,
                favouriteChannels = favouriteChannels
            )
                .map {
                    // Any state other than DataState.Data becomes an empty IndexedMap, so
                    // observers see no channels while data is not yet available.
                    if (it is DataState.Data) {
                        // Passing through a set (a LinkedHashSet in Kotlin) drops duplicate items
                        // but keeps first-occurrence order; only ChannelData entries survive the
                        // filter.
                        val channels = it.item
                            .toMutableSet()
                            .filterIsInstance<ChannelData>()
                            .toList()

                        mapChannelsToIndexedMap(channels)
                    } else {
                        IndexedMap()
                    }
                }
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
        )
}
