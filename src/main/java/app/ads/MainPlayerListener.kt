package app.ads

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

/**
 * The host's ExoPlayer listener: on each timeline change the player's manifest goes to the ads
 * manager's manifest listener, if one is set, with the wall-clock time (ms) at which its window
 * started playing: now, less the player's position in it.
 */
class MainPlayerListener(val adsManager: AdsManager2?, val player: ExoPlayer) : Player.Listener {
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        adsManager?.playerListener?.onManifest(player.currentManifest, System.currentTimeMillis() - player.currentPosition)
    }
}
