package alnera.ru.domain.models.playlist

/**
 * Position in the list of the channel with this id shown under this category, or -1. Without a
 * category the first channel with the id counts, whatever its section.
 */
fun findPosition(channels: List<ChannelData>, id: String, category: PlaylistCategory? = null): Int =
    channels.indexOfFirst { it.id == id && (category == null || it.category == category) }

/**
 * The channel with this id shown under this category, or null.
 */
@JvmOverloads
fun findChannelById(channels: List<ChannelData>, id: String, category: PlaylistCategory? = null): ChannelData? =
    channels.getOrNull(findPosition(channels, id, category))
