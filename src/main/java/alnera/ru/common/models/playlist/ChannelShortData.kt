/*
 * Holds a channel's id, name and image source as an immutable value.
 */
package alnera.ru.common.models.playlist

data class ChannelShortData(
    val id: Long,
    val name: String,
    val imageSrc: String,
)
