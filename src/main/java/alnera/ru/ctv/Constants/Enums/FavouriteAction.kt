package alnera.ru.ctv.Constants.Enums

/**
 * What was done with a favourite channel; the statistics send the lowercased name.
 */
enum class FavouriteAction {
    ADD,
    REMOVE
}
