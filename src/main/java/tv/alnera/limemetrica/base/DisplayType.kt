package tv.alnera.limemetrica.base

/**
 * How VOD content is displayed. The value string is what events send.
 */
enum class DisplayType(val value: String) {
    Video("video"),
    Sound("sound"),
    Pip("pip")
}
