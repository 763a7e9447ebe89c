package listeners

/**
 * Told when an ad block starts playing.
 */
interface AdsBlockPlayingListener {
    fun onAdsBlockPlaying()
}
