/*
 * On every emitted Boolean, forces a playlist update unless a remote load is already running; the
 * value itself is ignored.
 */
package alnera.ru.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistUpdateCollector(private val repository: PlaylistRepositoryImpl) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!repository.playlistRemoteSource.isLoadingNow()) {
            repository.forceUpdatePlaylist(null)
        }
    }

}
