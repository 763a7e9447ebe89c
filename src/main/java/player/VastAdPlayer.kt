package player

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * Plays the VAST media of one slot in its VastVideoView for the IMA SDK.
 */
class VastAdPlayer(private val context: Context, private val videoView: VastVideoView) : VideoAdPlayer {

    override fun loadAd(adMediaInfo: AdMediaInfo) = videoView.setVideoURI(Uri.parse(adMediaInfo.url))

    override fun playAd(adMediaInfo: AdMediaInfo) = videoView.start()

    override fun pauseAd(adMediaInfo: AdMediaInfo) = videoView.pause()

    /**
     * The clip's position, not ready until the view knows its duration.
     */
    override fun getAdProgress(): VideoProgressUpdate =
        if (videoView.duration <= 0) VideoProgressUpdate.VIDEO_TIME_NOT_READY
        else VideoProgressUpdate(videoView.currentPosition.toLong(), videoView.duration.toLong())

    override fun getVolume(): Int {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return if (max > 0) audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max else 0
    }

    /**
     * Stops the ad whose media is given.
     */
    override fun stopAd(adMediaInfo: AdMediaInfo) {
        videoView.stopPlayback()
    }

    override fun release() {
        videoView.stopPlayback()
    }
}
