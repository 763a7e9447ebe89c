package listeners

/**
 * Told when the SDK config could not be loaded or read.
 */
interface ErrorListener {
    fun onConfigurationError(error: String)
}
