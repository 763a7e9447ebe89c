package tv.alnera.limemetrica.base

/**
 * Change made to the favourites. The value string is what events send.
 */
enum class FavouriteAction(val value: String) {
    Add("add"),
    Delete("delete")
}
