/*
 * Picks the first playlist of the list; first() throws NoSuchElementException on an empty list.
 */
package alnera.ru.data.repository

import alnera.ru.domain.playlist.CurrentPlaylist

internal object FirstPlaylistSelector : (List<CurrentPlaylist>) -> CurrentPlaylist {
    override fun invoke(it: List<CurrentPlaylist>): CurrentPlaylist {
        return it.first()
    }

}
