package tv.alnera.limemetrica.base

/**
 * Kind of failed connection. The value string is what events send.
 */
enum class ConnectError(val value: String) {
    Timeout("timeout"),
    NoInternet("no internet"),
    Server("server error")
}
