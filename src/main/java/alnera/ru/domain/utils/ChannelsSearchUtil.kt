package alnera.ru.domain.utils

import alnera.ru.domain.models.playlist.ChannelData

object ChannelsSearchUtil {

    /**
     * Channels whose name contains the query, ignoring case; a blank query keeps every channel.
     */
    fun filter(channels: List<ChannelData>, query: String): List<ChannelData> {
        val text = query.trim()
        if (text.isEmpty()) return channels
        return channels.filter { it.ruName.contains(text, ignoreCase = true) }
    }
}
