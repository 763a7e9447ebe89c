package tv.alnera.limemetrica.base

/**
 * Screen a favourite was changed on. The value string is what events send.
 */
enum class FavoriteScreen(val value: String) {
    Player("player"),
    ChannelList("channel list")
}
