package tv.alnera.limemetrica.base

/**
 * What brought up the rate-app dialog. The value string is what events send.
 */
enum class RateAppSourceCall(val value: String) {
    Auto("auto"),
    Settings("settings")
}
