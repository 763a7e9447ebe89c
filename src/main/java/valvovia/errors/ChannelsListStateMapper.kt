/*
 * Turns a DataState of channels into a ChannelsListUiState and saves loaded channels on the view
 * model along the way.
 */
package valvovia.errors

import kotlin.jvm.functions.Function1
import alnera.ru.ctv.ui.fragments.channels.ChannelsListUiState
import alnera.ru.ctv.ui.fragments.viewmodels.ChannelListViewModel
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.utils.DataState

class ChannelsListStateMapper(
    val viewModel: ChannelListViewModel,
    val favouritesOnly: Boolean
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (val value = p1 as DataState<*>) {
            is DataState.Data -> {
                // Stored before branching, so the view model keeps the latest list even when the
                // state is NoFavourites or filtered.
                viewModel.channels = value.item as List<ChannelData>
                // An empty list becomes NoFavourites only in favourites mode; otherwise a
                // non-empty search query returns filterChannels' result instead of the full list.
                if (favouritesOnly && viewModel.channels!!.isEmpty()) {
                    ChannelsListUiState.NoFavourites
                } else {
                    if (viewModel.searchQuery.isNotEmpty()) {
                        viewModel.filterChannels(viewModel.channels!!)
                    } else {
                        ChannelsListUiState.ChannelsList(viewModel.channels!!)
                    }
                }
            }

            is DataState.Loading -> {
                ChannelsListUiState.Loading
            }

            is DataState.Error -> {
                ChannelsListUiState.Error
            }
        }
    }
}
