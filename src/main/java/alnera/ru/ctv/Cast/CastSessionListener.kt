package alnera.ru.ctv.Cast

import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener

/**
 * Starts the stored channel on the receiver as soon as a cast session is available, and reports
 * the end of casting when the session goes away.
 */
class CastSessionListener(
    private val castPlayer: CastPlayer,
    private val cast: Cast
) : SessionAvailabilityListener {

    private var playerListener: CastPlayerListener? = null

    override fun onCastSessionAvailable() {
        val channel = cast.channel ?: return
        playerListener?.let { castPlayer.removeListener(it) }
        playerListener = CastPlayerListener(cast).also { castPlayer.addListener(it) }
        castPlayer.setMediaItem(cast.getMediaItem(channel))
        castPlayer.prepare()
    }

    override fun onCastSessionUnavailable() {
        cast.castInterface?.onCastStop()
    }
}
