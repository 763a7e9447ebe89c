package alnera.ru.ctv.VideoPlayer.Fragments

import android.os.SystemClock

import alnera.ru.ctv.VideoPlayer.Players.Strategy.PlayerType
import alnera.ru.domain.utils.LogD
import tv.alnera.limemetrica.LimeMetrica
import tv.alnera.limemetrica.base.ForeignStream
import tv.alnera.limemetrica.base.PlayerType as MetricaPlayerType
import tv.alnera.vitrinaevents.TechAnalytics

/**
 * The current watching session of the player: what is watched and how (set by onStartWatching),
 * and the watched time, which runs only while the session is started and not paused. Its end
 * reports the whole minutes watched ("Time watching").
 */
object WatchingTimeDataWrapper {

    private const val TAG = "lhd_watching_time"

    private var channelId: String? = null
    private var watchedMs = 0L
    private var runningSince = 0L
    private var isPaused = false
    private var reportMinutes: ((Int) -> Unit)? = null

    /**
     * Starts a new session for the channel; a running session is ended first.
     */
    fun onStartWatching(
        channelId: String,
        channelName: String,
        playerType: PlayerType?,
        isPip: Boolean,
        isCastPlaying: Boolean,
        isSoundMode: Boolean,
        userTimeZone: String,
        streamTimeZone: String,
        quality: String?,
        isPortrait: Boolean,
        isOnline: Boolean,
        isMiniPlayer: Boolean,
        isSubscribed: Boolean,
        isArchive: Boolean,
        isForeign: Boolean
    ) {
        stopWatching()
        this.channelId = channelId
        watchedMs = 0L
        isPaused = false
        runningSince = SystemClock.elapsedRealtime()
        reportMinutes = { minutes ->
            LimeMetrica.sendTimeWatching(
                minutes, channelId, channelName,
                MetricaPlayerType.valueOf((playerType ?: PlayerType.ExoPlayer).name),
                if (isForeign) ForeignStream.ForeignUrl else null,
                isPip, isCastPlaying, isSoundMode, userTimeZone, streamTimeZone, quality ?: "", isPortrait,
                isOnline, isMiniPlayer, isSubscribed, TechAnalytics.isMediaScopeActivate(), false
            )
        }
        LogD.d(
            TAG,
            "start $channelId $channelName player=$playerType pip=$isPip cast=$isCastPlaying sound=$isSoundMode " +
                "tz=$userTimeZone/$streamTimeZone quality=$quality portrait=$isPortrait online=$isOnline " +
                "mini=$isMiniPlayer subscribed=$isSubscribed archive=$isArchive foreign=$isForeign"
        )
    }

    fun pauseWatching() {
        if (channelId == null || isPaused) return
        watchedMs += SystemClock.elapsedRealtime() - runningSince
        isPaused = true
        LogD.d(TAG, "pause $channelId at ${watchedMs}ms")
    }

    fun unpauseWatching() {
        if (channelId == null || !isPaused) return
        isPaused = false
        runningSince = SystemClock.elapsedRealtime()
        LogD.d(TAG, "unpause $channelId")
    }

    /**
     * Ends the session and reports its watched time.
     */
    fun stopWatching() {
        val id = channelId ?: return
        pauseWatching()
        LogD.d(TAG, "stop $id after ${watchedMs}ms")
        reportMinutes?.invoke((watchedMs / 60_000).toInt())
        reportMinutes = null
        channelId = null
        watchedMs = 0L
        isPaused = false
    }
}
