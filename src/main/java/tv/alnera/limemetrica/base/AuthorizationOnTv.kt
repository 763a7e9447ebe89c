package tv.alnera.limemetrica.base

/**
 * Authorization on TV.
 */
interface AuthorizationOnTv {
    fun authorizeAfter(authorizationStatus: AuthorizationStatus)
}
