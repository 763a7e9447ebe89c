package alnera.ru.ctv.VideoPlayer.Players.Strategy;

/**
 * Which player shows the current channel: the ExoPlayer-based player, a WebView with the
 * channel's external player code, or the Vitrina player.
 */
public enum PlayerType {
    ExoPlayer,
    WebView,
    VitrinaPlayer
}
