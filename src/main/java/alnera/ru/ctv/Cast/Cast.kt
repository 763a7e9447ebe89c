/*
 * Keeps one process-wide object, built from the application context, that sends a channel's stream
 * to a Cast device through ExoPlayer's CastPlayer. initializeCast takes one of three paths: it
 * creates a new CastPlayer, reports readiness for the channel already loaded, or swaps the media
 * item on the live player. The shared fields castPlayer and channel carry state between calls.
 * Results reach the UI through castInterface, which must be assigned before initializeCast for
 * readiness callbacks to arrive.
 */
package alnera.ru.ctv.Cast

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import alnera.ru.domain.models.playlist.ChannelData

class Cast private constructor(context: Context) {

    private var castPlayer: CastPlayer? = null

    private val context = context.applicationContext
    private val castContext = CastContext.getSharedInstance(this.context)

    init {
        // Cast state changes are not acted upon
        castContext.addCastStateListener { }
    }

    internal var channel: ChannelData? = null

    var castInterface: CastInterface? = null

    fun forceStop() {
        castPlayer?.apply {
            stop()
            release()
        }
    }

    fun initializeCast(channel: ChannelData) {
        // A missing or idle player is rebuilt. This path only stores the channel and attaches the
        // session listener; no media item is loaded here.
        if (castPlayer == null || castPlayer?.playbackState == Player.STATE_IDLE) {
            this.channel = channel

            setCastQueueItem(channel)
        } else if (this.channel == channel) {
            castInterface?.onCastReady()
        } else {
            this.channel = channel

            // Non-null here because the first branch took the null case.
            castPlayer!!.setMediaItem(getMediaItem(channel))
            castPlayer!!.prepare()
        }
    }

    private fun setCastQueueItem(channel: ChannelData) {
        forceStop()
        castPlayer = CastPlayer(castContext)
        castPlayer?.setSessionAvailabilityListener(CastSessionListener(castPlayer!!, this))
    }

    internal fun getMediaItem(channel: ChannelData): MediaItem {
        var url = channel.stream.common

        if (!channel.isForeign && url.contains("https")) {
            url = url.replace("https://", "http://")
        }

        return MediaItem.Builder()
            .setUri(url)
            .setMimeType("video/x-unknown")
            .setMediaMetadata(getMediaMetaData(channel)).build()
    }

    private fun getMediaMetaData(channel: ChannelData): MediaMetadata {
        return MediaMetadata.Builder().setTitle(channel.ruName).build()
    }

    fun isLoading(): Boolean {
        // Reads the singleton rather than this instance, so it returns false when getInstance was
        // never called. Both CONNECTING and CONNECTED count as loading.
        return cast?.castContext?.castState == CastState.CONNECTING || cast?.castContext?.castState == CastState.CONNECTED
    }

    fun isPlaying(): Boolean {
        return cast?.castPlayer?.isPlaying ?: false
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var cast: Cast? = null

        fun isInitialized() = cast != null

        fun getInstance(context: Context): Cast {
            if (cast == null) {
                cast = Cast(context.applicationContext)
            }

            return cast!!
        }
    }
}
