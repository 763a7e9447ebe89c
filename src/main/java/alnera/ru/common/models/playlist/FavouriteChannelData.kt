/*
 * Pairs a favourite channel's id with its position; equality compares both fields.
 */
package alnera.ru.common.models.playlist

data class FavouriteChannelData(
    val favChannelId: Long,
    val position: Int,
)
