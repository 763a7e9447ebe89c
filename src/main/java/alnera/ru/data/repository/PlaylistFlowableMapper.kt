/*
 * Combines channels, ids and three further values into a CurrentPlaylist status with nullable
 * channels. When both lists are empty it may start a remote load.
 */
package alnera.ru.data.repository

import alnera.ru.domain.DataStatus
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.playlist.CurrentPlaylist

internal class PlaylistFlowableMapper(
    private val favouriteChannels: Boolean,
    private val repository: PlaylistRepositoryImpl
) : Function5<List<ChannelData>, List<Long>, Int, Long, Long, CurrentPlaylist> {
    override fun invoke(t1: List<ChannelData>, t2: List<Long>, t3: Int, t4: Long, t5: Long): CurrentPlaylist {
        // t1 holds the channels and t2 the ids; t3 goes to validatePlaylist, while t4 and t5 are
        // unused.
        return if (t2.isEmpty() && t1.isEmpty()) {
            // Nothing stored yet: start loading if allowed, otherwise report the current state
            if (repository.playlistRemoteSource.isPlaylistCanLoading()) {
                repository.playlistRemoteSource.loadPlaylist()
                CurrentPlaylist(DataStatus.LOADING, null)
            } else {
                if (repository.playlistRemoteSource.isLoadingNow()) {
                    CurrentPlaylist(DataStatus.LOADING, null)
                } else {
                    // Neither a load can start nor is one running, so the empty store is reported
                    // as ERROR.
                    CurrentPlaylist(DataStatus.ERROR, null)
                }
            }
        } else {
            // Favourites mode accepts any stored value as LOADED, even empty channels beside ids.
            // Otherwise both lists must be non-empty, or the result is LOADING.
            if ((t2.isNotEmpty() && t1.isNotEmpty()) || favouriteChannels) {
                // Only the first id is validated, with t3.
                t2.firstOrNull()?.let { repository.validatePlaylist(it, t3) }
                CurrentPlaylist(DataStatus.LOADED, t1)
            } else {
                CurrentPlaylist(DataStatus.LOADING, null)
            }
        }
    }

}
