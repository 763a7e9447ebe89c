package alnera.ru.common.usecases.playlist

import javax.inject.Inject
import alnera.ru.common.models.playlist.RequestPlaylistData
import alnera.ru.common.repositories.PlaylistRepository

class ForcedLoadPlaylistUseCase @Inject constructor(
    private val playlistRepository: PlaylistRepository
) {

    /**
     * forceLocal false asks the server for a fresh playlist; true lets a cached answer do.
     */
    operator fun invoke(requestPlaylistData: RequestPlaylistData, forceLocal: Boolean) {
        playlistRepository.forcedLoadPlaylist(
            requestPlaylistData = requestPlaylistData.copy(isForcedLoad = !forceLocal),
            isForceLoad = !forceLocal
        )
    }
}
