package alnera.ru.common.repositories

import alnera.ru.common.models.playlist.RequestPlaylistData

interface PlaylistRepository {

    /**
     * Reloads the playlist with the request parameters given, or the stored ones when null.
     * isForceLoad asks the server for a fresh playlist instead of a cached one.
     */
    fun forcedLoadPlaylist(requestPlaylistData: RequestPlaylistData? = null, isForceLoad: Boolean)
}
