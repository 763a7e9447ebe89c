package alnera.ru.common.models.enums

/**
 * How the favourites show in the channel list: as their own section above the channels, or as a
 * filter that shows only them.
 */
enum class DisplayFavouritesMode {
    SECTION,
    FILTER
}
