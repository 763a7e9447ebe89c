package tv.alnera.authlime.callback

/**
 * Receives the outcome of one payload request: the signed payload and whether the device is
 * authorized to send it.
 */
interface AuthCallback {
    fun onResult(payload: String, isAuth: Boolean)
}
