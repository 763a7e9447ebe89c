package tv.alnera.limemetrica.base

/**
 * Backend request the app connected to. The value string is what events send.
 */
enum class ConnectPoint(val value: String) {
    Config("config"),
    Info("info"),
    Playlist("playlist"),
    SubsPack("subs pack"),
    DemoChannel("demo channel"),
    ChannelById("channel by id"),
    FavouriteChannels("favourite channels"),
    Epg("epg"),
    Rating("rating"),
    Stream("stream")
}
