package tv.alnera.adsmodule.netwoking

/**
 * Result of loading the vitrina ads of a channel.
 */
interface AdsModuleCallback {
    fun adsLoaded(channelId: Int, channelTimeZone: Int)

    fun adsError(channelId: Int, channelTimeZone: Int, error: String)

    fun adsNotLoaded(channelId: Int, channelTimeZone: Int, errorData: ResponseData)
}
