package tv.alnera.limemetrica.base

/**
 * Screen the app was shared from. The value string is what events send.
 */
enum class ShareAppScreen(val value: String) {
    Menu("menu"),
    Settings("settings")
}
