/*
 * Converts a data state over mixed playlist items into one over channels only, keeping Loading and
 * Error states and the error message, and dropping every non-channel item from Data.
 */
package alnera.ru.data.repository

import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.models.playlist.PlaylistItemData
import alnera.ru.domain.utils.DataState

internal object ChannelDataFilter : (DataState<List<PlaylistItemData>>) -> DataState<List<ChannelData>> {
    override fun invoke(it: DataState<List<PlaylistItemData>>): DataState<List<ChannelData>> {
        return when (it) {
            is DataState.Data -> DataState.Data(it.item.filterIsInstance<ChannelData>())
            is DataState.Loading -> DataState.Loading
            is DataState.Error -> DataState.Error(it.message)
        }
    }

}
