package tv.alnera.limemetrica.base

/**
 * How the channel list is laid out. The value string is what events send.
 */
enum class ChannelDisplay(val value: String) {
    List("list"),
    Grid("grid")
}
