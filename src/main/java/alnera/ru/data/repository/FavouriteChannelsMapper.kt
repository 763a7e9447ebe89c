/*
 * Turns a playlist into the channel list to show: all channels, or only favourites ordered by
 * their stored sort position. Any status other than LOADED gives an empty list.
 */
package alnera.ru.data.repository

import alnera.ru.domain.DataStatus
import alnera.ru.domain.models.FavouriteData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.playlist.CurrentPlaylist

internal class FavouriteChannelsMapper(
    private val favourites: Boolean,
    private val idsList: List<Int>,
    private val favouritesList: List<FavouriteData>
) : (CurrentPlaylist) -> List<ChannelData> {
    override fun invoke(it: CurrentPlaylist): List<ChannelData> {
        return when (it.status) {
            DataStatus.LOADED -> {
                if (!favourites) {
                    // A LOADED playlist is expected to carry non-null channels; the !! throws
                    // otherwise.
                    it.channels!!
                } else {
                    // Channel ids are strings, parsed with toInt to match against idsList.
                    val favouriteChannels = it.channels!!.filter { idsList.contains(it.id.toInt()) }
                    // onEach writes favSort onto the channel objects themselves before sorting, so
                    // those instances keep the new value. Channels without a matching favourite
                    // record keep their previous favSort.
                    favouriteChannels.onEach { channel ->
                        favouritesList.find { it.channelId.toString() == channel.id }?.let { favour ->
                            channel.favSort = favour.favSort
                        }
                    }.sortedWith(FavSortComparator())
                }
            }

            else -> {
                listOf()
            }
        }
    }
}
