/*
 * Routes favourite edits from the channel list to FavouritesRepository: removing a channel,
 * toggling it, and moving one channel to another's place. Each call is passed straight through
 * with the same arguments.
 */
package alnera.ru.domain.usecases

import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.repositories.FavouritesRepository

class FavouriteUseCase(
    private val favouritesRepository: FavouritesRepository,
    private val presetsRepository: PresetsRepository
) {
    fun remove(channel: ChannelData) = favouritesRepository.remove(channel)

    /**
     * Adds the channel to the favourites or takes it out of them.
     */
    fun reverse(channel: ChannelData) = favouritesRepository.reverse(channel)

    fun sort(fromChannel: ChannelData, toChannel: ChannelData) =
        favouritesRepository.sort(fromChannel, toChannel)
}
