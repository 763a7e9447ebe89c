package alnera.ru.ctv.ui.adapters

import alnera.ru.domain.models.playlist.ChannelData

/**
 * A channel picked in the player's carousel.
 */
fun interface CarouselCallback {
    fun onClicked(channel: ChannelData)
}
