package tv.alnera.limemetrica.base

/**
 * Where a problem report was sent from. The value string is what events send.
 */
enum class Source(val value: String) {
    Player("player"),
    Settings("settings"),
    Menu("menu")
}
