package tv.alnera.hbb.player

/**
 * Events the TVIS host page reports, by the name the page passes to the bridge.
 */
enum class PageCallbackEnum {
    REQUESTED,
    LOADED,
    LOADED_DELAYED,
    LOAD_ERROR,
    NO_BANNER,
    STARTED,
    SHOW_ERROR,
    EXPANDED,
    COLLAPSED,
    OPEN_URL,
    STOPPED
}
