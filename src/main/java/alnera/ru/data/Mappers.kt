package alnera.ru.data

import alnera.ru.domain.collections.IndexedMap
import alnera.ru.domain.models.playlist.CategoriesData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.models.playlist.PlaylistItemData

object Mappers {

    /**
     * Channels keyed by id, in list order; a repeated id keeps its first position and last value.
     */
    fun mapChannelsToIndexedMap(channels: List<ChannelData>): IndexedMap<String, ChannelData> =
        IndexedMap<String, ChannelData>().apply {
            channels.forEach { put(it.id, it) }
        }

    /**
     * Orders the channels by the categories given (by their sort), each channel once, under its
     * first matching category. With no categories the channels keep their order.
     */
    fun addCategoryDataToList(
        channels: List<ChannelData>,
        categories: MutableList<CategoriesData>
    ): List<PlaylistItemData> {
        if (categories.isEmpty()) return channels

        val added = LinkedHashSet<ChannelData>()
        categories.sortedBy { it.sort }.forEach { category ->
            channels.filterTo(added) { channel -> channel.categories.contains(category.id) }
        }
        return added.toList()
    }
}
