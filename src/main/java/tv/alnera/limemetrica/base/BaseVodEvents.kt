/*
 * Declares VOD calls; MetricaEvents sends them under the VOD group, and its sendStartWatching
 * overload is told apart from the player one by its parameters.
 */
package tv.alnera.limemetrica.base

/**
 * Video-on-demand events.
 */
interface BaseVodEvents {
    fun sendStartWatching(contentId: String, contentName: String, serviceName: String)
    fun sendTimeWatching(
        contentId: String,
        contentName: String,
        displayType: DisplayType,
        serviceName: String
    )
    fun sendMoveToContent(contentId: String, contentName: String, vodContentOpenedSource: VodContentOpenedSource)
}
