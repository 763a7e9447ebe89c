package alnera.ru.domain

/**
 * The list the player was last opened from.
 */
enum class LastPlace {
    CHANNELS,
    FAVOURITES
}
