package tv.alnera.limemetrica.base

/**
 * Where VOD content was opened from. The value string is what events send.
 */
enum class VodContentOpenedSource(val value: String) {
    Menu("menu"),
    Search("search")
}
