package ru.alnera.ads.ad.players.ima

import android.media.AudioManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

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
