/*
 * Combines five stored-playlist inputs into one data state, and may start a remote playlist load
 * as a side effect when nothing is stored yet.
 */
package alnera.ru.data.repository

import alnera.ru.domain.models.playlist.PlaylistItemData
import alnera.ru.domain.utils.DataState

internal class ChannelListStateMapper(
    private val favouriteChannels: Boolean,
    private val repository: PlaylistRepositoryImpl
) : Function5<List<PlaylistItemData>, List<Long>, Int, Long, Long, DataState<List<PlaylistItemData>>> {
    override fun invoke(t1: List<PlaylistItemData>, t2: List<Long>, t3: Int, t4: Long, t5: Long): DataState<List<PlaylistItemData>> {
        // t1 holds the items and t2 a list of ids; t3 is passed to validatePlaylist, while t4 and
        // t5 are not read.
        return if (t2.isEmpty() && t1.isEmpty()) {
            // Nothing stored yet: start loading if allowed, otherwise report the current state
            if (repository.playlistRemoteSource.isPlaylistCanLoading()) {
                repository.playlistRemoteSource.loadPlaylist()
                DataState.Loading
            } else {
                if (repository.playlistRemoteSource.isLoadingNow()) {
                    DataState.Loading
                } else {
                    DataState.Error()
                }
            }
        } else {
            // In favourites mode any stored value counts as data, even an empty item list beside
            // ids; otherwise a half-filled pair, such as ids with no items, reports Loading.
            if ((t2.isNotEmpty() && t1.isNotEmpty()) || favouriteChannels) {
                // Only the first id is validated, along with t3; with no ids, validation is
                // skipped.
                t2.firstOrNull()?.let { repository.validatePlaylist(it, t3) }
                DataState.Data(t1)
            } else {
                DataState.Loading
            }
        }
    }

}
