package callbacks

import dat.sdk.ConfigReadyHandler

/**
 * A ConfigReadyHandler that only waits for the prepared config; a config error is not passed on.
 */
interface ConfPreparedListener : ConfigReadyHandler {
    fun onConfPrepared()

    override fun onConfigReady() {
        onConfPrepared()
    }

    override fun onConfigError(error: String) {
    }
}
