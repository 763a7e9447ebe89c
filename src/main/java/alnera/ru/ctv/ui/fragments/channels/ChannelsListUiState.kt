package alnera.ru.ctv.ui.fragments.channels

import alnera.ru.domain.models.playlist.ChannelData

/**
 * What the channel list shows: the channels, the notice of an empty favourites list, loading or an error.
 */
sealed class ChannelsListUiState {
    object NoFavourites : ChannelsListUiState()
    data class ChannelsList(val channels: List<ChannelData>) : ChannelsListUiState()
    object Loading : ChannelsListUiState()
    object Error : ChannelsListUiState()
}
