package logging

/**
 * Receives the SDK's public log messages.
 */
interface LogPublicListener {
    fun logData(msg: String)
}
