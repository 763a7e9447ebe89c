/*
 * For each favourites emission, re-reads the profile's playlist stream with false as the second
 * argument. It drops LOADING emissions and maps the rest to channels, filtered to favourites only
 * when the flag is set.
 */
package alnera.ru.data.repository

import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.FavouriteData
import alnera.ru.domain.models.playlist.ChannelData

import org.reactivestreams.Publisher

internal class PlaylistInPlayerMapper(
    private val repository: PlaylistRepositoryImpl,
    private val profileType: ProfileType,
    private val favourites: Boolean
) : (List<FavouriteData>) -> Publisher<out List<ChannelData>> {
    override fun invoke(it: List<FavouriteData>): Publisher<out List<ChannelData>> {
        // The channelId values form the id filter; the full favourites list is also passed on for
        // favSort lookup.
        val idsList = it.map { it.channelId }
        return repository.getPlaylistFlowable(profileType, false).filter(LoadingStatusFilter).map(
            FavouriteChannelsMapper(favourites, idsList, it)
        )

    }

}
