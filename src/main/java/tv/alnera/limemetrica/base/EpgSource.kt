package tv.alnera.limemetrica.base

/**
 * Where the programme guide was opened from. The value string is what events send.
 */
enum class EpgSource(val value: String) {
    Player("player"),
    Menu("menu")
}
