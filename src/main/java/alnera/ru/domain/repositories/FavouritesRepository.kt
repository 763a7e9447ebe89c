package alnera.ru.domain.repositories

import alnera.ru.domain.models.playlist.ChannelData

/**
 * The user's favourite channels and their order.
 */
interface FavouritesRepository {

    fun remove(channel: ChannelData)

    /**
     * Adds the channel to the favourites, or removes it if it is one already.
     */
    fun reverse(channel: ChannelData)

    /**
     * Moves fromChannel to the place of toChannel.
     */
    fun sort(fromChannel: ChannelData, toChannel: ChannelData)
}
