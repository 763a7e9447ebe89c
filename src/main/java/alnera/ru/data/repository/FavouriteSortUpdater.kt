/*
 * Renumbers favourites by list position and saves them; for example, three items receive favSort
 * 0, 1 and 2.
 */
package alnera.ru.data.repository

import alnera.ru.domain.models.FavouriteData

internal class FavouriteSortUpdater(private val repository: PlaylistRepositoryImpl) : (List<FavouriteData>) -> Unit {
    override fun invoke(list: List<FavouriteData>) {
        if (list.isNotEmpty()) {
            for (index in list.indices) {
                list[index].favSort = index
            }
            // Fire-and-forget subscribe with no result or error handler; an empty list skips this
            // call.
            repository.favouritesDao.updateFavourites(list).subscribe()
        }
    }
}
