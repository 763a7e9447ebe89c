package ads.host

/**
 * The session side of a mid-roll host, the one the scheduler starts cues for: told when an ad
 * state or its resuming changes; a host takes the ones it needs, the rest do nothing.
 */
interface AdsSessionHost {
    fun onAdResumeChanged(isPlaying: Boolean) {
    }

    fun onAdStateChanged(isAd: Boolean) {
    }
}
