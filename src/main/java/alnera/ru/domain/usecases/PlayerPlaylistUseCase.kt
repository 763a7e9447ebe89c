/*
 * Gives the player its channels as a DataState stream from PlaylistRepository, with the section
 * headers left out.
 */
package alnera.ru.domain.usecases

import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import alnera.ru.common.models.enums.DisplayFavouritesMode
import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.playlist.PlaylistRepository
import alnera.ru.domain.utils.DataState
import alnera.ru.domain.utils.Utils

/**
 * The channels the player switches between, without the category headers of the list.
 */
class PlayerPlaylistUseCase(
    private val playlistRepository: PlaylistRepository
) {
    fun getChannels(
        profileType: ProfileType,
        favouriteChannels: Boolean,
        displayFavoritesMode: Flow<DisplayFavouritesMode>? = null
    ): Flowable<DataState<List<ChannelData>>> {
        // The repository takes an RxJava Flowable, so a coroutine Flow of the favourites display
        // mode is bridged with Utils.mapToFlowable and collected on an io coroutine for each
        // subscriber; a null mode is passed on as null.
        return playlistRepository.getChannelListWithoutCategories(
            profileType,
            favouriteChannels,
            displayFavoritesMode?.let { Utils.mapToFlowable(it) }
        )
    }
}
