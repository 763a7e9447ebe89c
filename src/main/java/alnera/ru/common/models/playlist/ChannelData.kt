package alnera.ru.common.models.playlist

/**
 * isDemo - является ли канал демо
 * isPublic - является ли канал публичным
 */
data class ChannelData(
    val channelId: Long,
    val name: String,
    val categoryId: Long,
    val livePath: String,
    val imageUrl: String?,
    val isDemo: Boolean,
    val isPublic: Boolean,
    val channelTimeZone: Int,
    val isFavorite: Boolean
)
