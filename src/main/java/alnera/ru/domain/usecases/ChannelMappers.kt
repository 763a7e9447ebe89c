package alnera.ru.domain.usecases

import alnera.ru.domain.collections.IndexedMap
import alnera.ru.domain.models.playlist.ChannelData

/**
 * Channels keyed by id, in list order; a later channel with the same id replaces the earlier one.
 */
fun mapChannelsToIndexedMap(channels: List<ChannelData>): IndexedMap<String, ChannelData> {
    val map = IndexedMap<String, ChannelData>()
    channels.forEach { map[it.id] = it }
    return map
}
