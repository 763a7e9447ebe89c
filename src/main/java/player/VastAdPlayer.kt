package player

import android.content.Context
import android.media.AudioManager
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

/**
 * Plays the VAST media of one slot in its VastVideoView for the IMA SDK.
 */
class VastAdPlayer(private val context: Context, private val videoView: VastVideoView) : VideoAdPlayer {

    override fun getVolume(): Int {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return if (max > 0) audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max else 0
    }

    /**
     * Stops the ad whose media URL is given.
     */
    fun stopAd(mediaInfo: String) {
        videoView.stopPlayback()
    }

    override fun release() {
        videoView.stopPlayback()
    }
}
