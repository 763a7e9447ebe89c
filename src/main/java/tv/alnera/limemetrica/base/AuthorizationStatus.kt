package tv.alnera.limemetrica.base

/**
 * Result of an authorization on TV. The value string is what events send.
 */
enum class AuthorizationStatus(val value: String) {
    Authorized("authorized"),
    NotAuthorized("not authorized")
}
