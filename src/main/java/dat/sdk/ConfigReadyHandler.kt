package dat.sdk

/**
 * Told once the config, its ads and its stubs are all read, or that the config failed.
 */
interface ConfigReadyHandler {
    fun onConfigReady()

    fun onConfigError(error: String)
}
