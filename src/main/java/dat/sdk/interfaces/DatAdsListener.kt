package dat.sdk.interfaces

import dat.sdk.library.configurator.enums.TrackerEnum

/**
 * The host app's listener of the SDK.
 */
interface DatAdsListener {
    /**
     * The config is ready; videoUrl is the stream it names.
     */
    fun onConfigPrepared(videoUrl: String)

    fun onConfigError(error: String)

    fun onAdsBlockPlaying()

    fun onErrorMessage(message: String)

    fun onDatEvent(trackerEvent: TrackerEnum, message: String)
}
