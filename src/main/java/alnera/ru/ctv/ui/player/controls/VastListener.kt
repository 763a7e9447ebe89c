package alnera.ru.ctv.ui.player.controls

/**
 * Pause callback of the mobile controls that also follows the pause ad (VAST) shown on pause:
 * onStart when it starts, onFinish or onError when it ends. Playback resuming means any pause ad
 * is over, so it counts as onFinish.
 */
interface VastListener : (Boolean) -> Unit {
    fun onStart()
    fun onFinish()
    fun onError()

    /**
     * isPlaying is the state after the click: true when playback resumed.
     */
    override fun invoke(isPlaying: Boolean) {
        if (isPlaying) onFinish()
    }
}
