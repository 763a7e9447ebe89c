package tv.alnera.limemetrica.base

/**
 * Placement of an ad break. The value string is what events send.
 */
enum class AdvertShowType(val value: String) {
    PreRoll("preroll"),
    Mid("midroll"),
    Mid35("midroll 35"),
    PostRoll("postroll"),
    Pause("pauseroll"),
    ExitFullScreen("exit fullscreen")
}
