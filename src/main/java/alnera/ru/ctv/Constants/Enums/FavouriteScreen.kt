package alnera.ru.ctv.Constants.Enums

/**
 * Where a favourite was changed; the statistics send the lowercased name.
 */
enum class FavouriteScreen {
    PLAYER,
    CHANNELS
}
