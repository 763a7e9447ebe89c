package tv.alnera.limemetrica.base

/**
 * Screen subscriptions were restored from. The value string is what events send.
 */
enum class RestoreSubsPlace(val value: String) {
    Menu("menu"),
    Settings("settings")
}
