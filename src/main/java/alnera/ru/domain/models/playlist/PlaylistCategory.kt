package alnera.ru.domain.models.playlist

/**
 * The section of the channel list a channel is shown under.
 */
enum class PlaylistCategory {
    Main,
    Favourites
}
