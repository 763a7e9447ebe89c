package tv.alnera.limemetrica.base

/**
 * Player that plays the stream. The value string is what events send.
 */
enum class PlayerType(val value: String) {
    ExoPlayer("exoplayer"),
    WebView("webview"),
    VitrinaPlayer("vitrina player")
}
