/*
 * On every transition to STATE_READY, notifies the Cast's castInterface and reports its channel to
 * statistics; channel must be non-null by then.
 */
package alnera.ru.ctv.Cast

import com.google.android.exoplayer2.Player
import alnera.ru.ctv.Statitics.ApplicationStatisticsReporter

class CastPlayerListener(
    private val cast: Cast
) : Player.Listener{
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {
            cast.castInterface?.onCastReady()

            ApplicationStatisticsReporter.sendChromeCast(cast.channel!!)
        }
    }
}
