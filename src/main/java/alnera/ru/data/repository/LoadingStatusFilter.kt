/*
 * Predicate that passes a playlist through unless its status is LOADING, so loaded and error
 * states pass.
 */
package alnera.ru.data.repository

import alnera.ru.domain.DataStatus
import alnera.ru.domain.playlist.CurrentPlaylist

internal object LoadingStatusFilter : (CurrentPlaylist) -> Boolean {
    override fun invoke(it: CurrentPlaylist): Boolean =
        it.status != DataStatus.LOADING

}
