/*
 * Keeps a DAO-backed favourites list whose sort positions stay numbered 1..n, and runs each change
 * as a fire-and-forget Rx chain on the IO scheduler. remove and reverse build Completables from
 * the private helpers: removal deletes the row and then renumbers the remaining rows, while
 * addition appends at count + 1. sort reads the whole list, moves one channel to the target's
 * position and renumbers everything. Callers get no completion signal.
 */
package alnera.ru.data.repository

import android.annotation.SuppressLint
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import alnera.ru.data.local.FavouritesDao
import alnera.ru.domain.models.FavouriteData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.repositories.FavouritesRepository
import alnera.ru.domain.utils.LogD

class FavouritesRepositoryImpl(
    private val favouritesDao: FavouritesDao
) : FavouritesRepository {

    override fun remove(channel: ChannelData) {
        removeChannel(channel)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * The delete runs before the read, so the renumbering only sees the remaining rows. For
     * example, positions 1,2,3 with the second removed become 1,2.
     */
    private fun removeChannel(channel: ChannelData): Completable =
        favouritesDao.deleteFavouriteChannel(channel.id.toLong())
            .andThen(favouritesDao.getFavourites())
            .flatMapCompletable { favouritesDB ->
                favouritesDB.forEachIndexed { i, favouriteData ->
                    favouriteData.favSort = i + 1
                }
                favouritesDao.updateFavourites(favouritesDB)
            }

    override fun reverse(channel: ChannelData) {
        // An existing row for the channel means it is removed; otherwise it is appended.
        isFavouriteChannel(channel).flatMapCompletable { isFavourite ->
            if (isFavourite) {
                removeChannel(channel)
            } else {
                addChannel(channel)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
    }

    @SuppressLint("CheckResult")
    override fun sort(fromChannel: ChannelData, toChannel: ChannelData) {
        favouritesDao
            .getFavourites()
            .flatMapCompletable { channels ->
                val mutableFavourites = channels.toMutableList()
                // Its favSort of 0 is only temporary, because the renumbering loop below
                // overwrites it.
                val fromSortedFavourite = FavouriteData(
                    channelId = fromChannel.id.toInt(),
                    isFavourite = true,
                    favSort = 0
                )

                // Row ids are Ints and ChannelData.id is a String, so they are compared as text.
                mutableFavourites.removeAll { it.channelId.toString() == fromChannel.id }
                // This converts the 1-based position to a 0-based index. A target favSort of 3
                // inserts at index 2. An out-of-range index throws inside flatMapCompletable, and
                // the error callback below logs it.
                mutableFavourites.add(toChannel.favSort - 1, fromSortedFavourite)
                mutableFavourites.forEachIndexed { index, favouritesData ->
                    favouritesData.favSort = index + 1
                }
                favouritesDao.updateFavourites(mutableFavourites)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { LogD.d("FavouritesRepositoryImpl", "SUCCESS!") },
                { LogD.d("FavouritesRepositoryImpl", "throw: ${it.message}") }
            )
    }

    /**
     * Appends at the end. With 4 favourites, the new row gets favSort 5.
     */
    private fun addChannel(channel: ChannelData): Completable =
        favouritesDao.getFavouritesCount().flatMapCompletable { favouritesCount ->
            val favouriteData = FavouriteData(
                channelId = channel.id.toInt(),
                isFavourite = true,
                favSort = favouritesCount + 1
            )

            favouritesDao.addChannel(favouriteData)
        }

    /**
     * Any matching row counts as a favourite.
     */
    private fun isFavouriteChannel(channel: ChannelData): Single<Boolean> =
        favouritesDao.getChannelById(channel.id.toInt()).map { channels ->
            channels.isNotEmpty()
        }

}
