package ads.host

import app.vast.VastListener

/**
 * The interface a VAST manager gives its loaders' views: told when a view is created, has loaded an
 * ad of the given duration (seconds), plays, pauses or stops, and when its ads were notified.
 */
interface VastViewListener : VastListener {
    fun onViewCreated(viewId: String)

    fun onViewLoaded(viewId: String, duration: Double)

    fun onAdsNotified()

    fun onViewPaused(viewId: String)

    fun onViewStopped(viewId: String)

    fun onViewPlaying(viewId: String)
}
