package logging

/**
 * Passes the SDK's public log messages to the listener the host set.
 */
object LogPublicHolder {
    @JvmField
    var listener: LogPublicListener? = null

    @JvmStatic
    fun log(msg: String) {
        listener?.logData(msg)
    }
}
