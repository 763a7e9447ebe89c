package tv.alnera.limemetrica.base

/**
 * How a channel was opened. The value string is what events send.
 */
enum class OpenChannelPlace(val value: String) {
    ChannelList("channel list"),
    Arrow("arrow"),
    Icons("icons"),
    Keyboard("keyboard"),
    TvRemoteSearch("tv remote search"),
    LastChannel("last channel"),
    Push("push")
}
