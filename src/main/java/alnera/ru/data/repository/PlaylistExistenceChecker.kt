/*
 * Returns true when the given list contains at least one playlist.
 */
package alnera.ru.data.repository

import alnera.ru.domain.models.playlist.PlaylistData

internal object PlaylistExistenceChecker : (List<PlaylistData>) -> Boolean {
    override fun invoke(it: List<PlaylistData>): Boolean =
        it.isNotEmpty()

}
