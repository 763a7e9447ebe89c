package tv.alnera.limemetrica.base

/**
 * Stage an ad error happened at. The value string is what events send.
 */
enum class ErrorAds(val value: String) {
    LoadError("load error"),
    WatchError("watch error")
}
