package ads.host

/**
 * The mid-roll host of a BravivioVastManager: told when the block's ads have finished and when an
 * ad becomes visible or hidden.
 */
interface MidrollAdsHost {
    fun onAdsPlayingFinished()

    fun onPlayingStateChanged(isPlaying: Boolean)
}
