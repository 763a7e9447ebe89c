package tv.alnera.limemetrica.base

/**
 * A problem ticked in the problem report. The value string is what events send.
 */
enum class Problem(val value: String) {
    Video("video"),
    Sound("sound"),
    Epg("epg"),
    Other("other")
}
