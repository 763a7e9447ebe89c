package alnera.ru.domain.models.playlist

/**
 * An item of the channel list: a channel, or the header of a section.
 */
abstract class PlaylistItemData {

    data class CategoryData(val category: PlaylistCategory) : PlaylistItemData()
}
