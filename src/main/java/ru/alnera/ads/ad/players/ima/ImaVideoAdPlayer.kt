package ru.alnera.ads.ad.players.ima

import android.media.AudioManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * The player IMA ads play on: an ExoPlayer in the container's player view, at the block's volume
 * scaled by the system music volume.
 */
class ImaVideoAdPlayer(
    private val playerView: PlayerView,
    private val audioManager: AudioManager,
    private val volumeLevel: Float
) : VideoAdPlayer {

    private val player: ExoPlayer = ExoPlayer.Builder(playerView.context).build().also {
        playerView.player = it
        playerView.useController = false
        it.volume = volume / 100f
    }

    override fun loadAd(adMediaInfo: AdMediaInfo) {
        player.setMediaItem(MediaItem.fromUri(adMediaInfo.url))
        player.prepare()
    }

    override fun playAd(adMediaInfo: AdMediaInfo) = player.play()

    override fun pauseAd(adMediaInfo: AdMediaInfo) = player.pause()

    override fun stopAd(adMediaInfo: AdMediaInfo) = player.stop()

    /**
     * The clip's position, not ready until the player knows its duration.
     */
    override fun getAdProgress(): VideoProgressUpdate =
        if (player.duration == C.TIME_UNSET) VideoProgressUpdate.VIDEO_TIME_NOT_READY
        else VideoProgressUpdate(player.currentPosition, player.duration)

    /**
     * Percent of the full volume.
     */
    override fun getVolume(): Int {
        if (volumeLevel <= 0f) return 0
        val systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return (systemVolume.toFloat() / maxVolume * volumeLevel * 100).toInt()
    }

    override fun release() {
        playerView.player = null
        player.release()
    }
}
