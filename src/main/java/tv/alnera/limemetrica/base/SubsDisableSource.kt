package tv.alnera.limemetrica.base

/**
 * Where a subscription was turned off. The value string is what events send.
 */
enum class SubsDisableSource(val value: String) {
    Menu("menu"),
    Settings("settings")
}
