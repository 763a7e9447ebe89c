/*
 * Moves a favourite channel to a new position and saves the renumbered favourites. It edits a copy
 * of the received list, removing the entry at fromPosition and inserting a new favourite for
 * channelId at toPosition. It then sets each favSort to its index and writes the list through the
 * repository's favourites DAO.
 */
package alnera.ru.data.repository

import java.util.Stack
import alnera.ru.domain.models.FavouriteData

internal class ShuffleFavouritesUpdater(
    private val fromPosition: Int,
    private val toPosition: Int,
    private val channelId: String,
    private val repository: PlaylistRepositoryImpl
) : Function1<MutableList<FavouriteData>, Unit> {
    override fun invoke(favouritesList: MutableList<FavouriteData>) {
        if (favouritesList.isNotEmpty()) {
            Stack<FavouriteData>().apply { addAll(favouritesList) }
            favouritesList.toMutableList().run {
                // For [A, B, C], fromPosition 0 and toPosition 2 give [B, C, new] with favSort 0,
                // 1, 2.
                removeAt(fromPosition)

                add(
                    toPosition,
                    FavouriteData(
                        channelId.toInt(),
                        true,
                        toPosition
                    )
                )

                if (this.isNotEmpty()) {
                    this.indices.forEach { index -> this[index].favSort = index }

                    repository.favouritesDao.updateFavourites(this).subscribe()
                }
            }
        }
    }
}
