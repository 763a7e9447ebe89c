/*
 * Pauses playback or lowers the bitrate after a configured stretch of inactivity. start arms a
 * main-thread timer, and when it fires the runnable either pauses through the listener or drops
 * the bitrate and flags the ads manager, depending on isBraviVioEnabled. If an ad is playing at
 * that moment, the action is only recorded in a flag and is carried out two seconds after the next
 * non-post-roll slot closes. restart undoes whichever mode is active, then re-arms the timer with
 * the last config. A config flow calls restart when the config changes while a mode is active.
 */
package alnera.ru.ctv.ui.player

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import alnera.ru.ctv.Advert.AndroidAdsManager
import alnera.ru.ctv.Others.LogD
import alnera.ru.ctv.analytics.AutoPauseAnalytics
import alnera.ru.ctv.ui.ads.IsAdPlayingData
import alnera.ru.domain.models.config.AutoPause
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.usecases.AutoPauseUseCase
import ru.alnera.ads.events.typeslot.TypeSlotEvent
import tv.alnera.vitrinaevents.TechAnalytics

class AutoPauseManager(
    private val androidAdsManager: AndroidAdsManager,
    val autoPauseUseCase: AutoPauseUseCase,
    lifeCycleScope: CoroutineScope,
    private val autoPauseListener: AutoPauseListener
) {

    /**
     * The manager reads the current bitrate index just before dropping it. It hands that index
     * back through resumeBitrate when restart undoes the drop.
     */
    interface AutoPauseListener {
        fun getCurrentBitrateIndex(): Int
        fun dropBitrate()
        fun resumeBitrate(index: Int)
        fun onPauseEnabled()
        fun onPauseDisabled(showZenreFen: Boolean)
    }

    /**
     * Chooses the action taken when the timer fires: false pauses playback, while true lowers the
     * bitrate and reports auto-pause to the ads manager.
     */
    private var isBraviVioEnabled: Boolean = false
    /**
     * Each enable method clears the other mode's flag, so these two flags are not both true after
     * an enable.
     */
    var autoPauseEnabled = false
        set(value) { field = value; LogD.e(TAG, "** set auto pause enabled: $value **") }
    var autoDropBitrateEnabled = false
        set(value) { field = value; LogD.e(TAG, "** set auto drop enabled: $value **") }
    /**
     * Holds the bitrate index saved just before dropBitrate, which restart restores; every reset
     * sets it back to 0.
     */
    private var lastBitrateIndex = 0
    private var lastAutoPause: AutoPause? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Copied from AutoPause.inactivityHours and used as the postDelayed delay in milliseconds; it
     * is also sent with every analytics event.
     */
    private var autoPauseInactivityTimeOut = 0L
    private var job: Job? = null
    private var isAdPlaying: Boolean = false
    /**
     * Set when the timer fires during an ad; onSlotClosed reads it, and enableAutoPause or any
     * reset clears it.
     */
    private var shouldEnablePauseAfterAd = false
        set(value) {
            field = value
            LogD.v(TAG, "should enable pause is $value now")
        }
    private var shouldDropBitrateAfterAd = false
        set(value) {
            field = value
            LogD.v(TAG, "should drop bitrate is $value now")
        }
    /**
     * While this is true, a firing timer does nothing and is not rescheduled; only start or
     * restart arms the timer again.
     */
    private var onPauseClicked = false
    private var channelData: ChannelData? = null
    /**
     * Records when the current mode was enabled; sendDisable receives it together with the
     * timeout.
     */
    private var autoPauseEnableTime: Long = 0
    /**
     * When this is true, start returns before resetting or arming anything, so audio-only playback
     * is never auto-paused.
     */
    private var isOnlySound = false

    /**
     * Runs once per start, after the inactivity timeout, on the main looper. If an ad is playing,
     * it sets a deferred flag instead of acting.
     */
    private val runnable = Runnable {
        LogD.e(TAG, "*** timer left ***")
        if (onPauseClicked) {
            LogD.e(TAG, "timer left, but player on pause")
            return@Runnable
        }
        if (!isBraviVioEnabled) {
            if (isAdPlaying) {
                LogD.e(TAG, "timer left, but ad is playing, pause will after slot close")
                shouldEnablePauseAfterAd = true
                return@Runnable
            }
            enableAutoPause()
        } else {
            if (isAdPlaying) {
                LogD.e(TAG, "timer left, but ad is playing, drop bitrate will after slot close")
                shouldDropBitrateAfterAd = true
                return@Runnable
            }
            enableAutoDropBitrate()
        }
    }

    private fun enableAutoPause() {
        // Analytics are sent only once channel data has been set. The listener call and the state
        // changes below happen either way.
        channelData?.let { channelData ->
            if (autoDropBitrateEnabled) {
                AutoPauseAnalytics.sendDisable(
                    autoPauseInactivityTimeOut,
                    autoPauseEnableTime
                )
            }
            autoPauseEnableTime = System.currentTimeMillis()
            AutoPauseAnalytics.sendEnablePause(autoPauseInactivityTimeOut, channelData)
        }
        LogD.e(TAG, "auto pause enabled")
        autoPauseListener.onPauseEnabled()
        autoDropBitrateEnabled = false
        autoPauseEnabled = true
        shouldEnablePauseAfterAd = false
    }

    private fun enableAutoDropBitrate() {
        autoPauseEnableTime = System.currentTimeMillis()
        channelData?.let { channelData ->
            AutoPauseAnalytics.sendEnableAds(autoPauseInactivityTimeOut, channelData)
        }

        LogD.e(TAG, "auto drop bitrate enabled")
        lastBitrateIndex = autoPauseListener.getCurrentBitrateIndex()
        autoPauseListener.dropBitrate()
        androidAdsManager.isAutoPaused(true)
        autoPauseEnabled = false
        autoDropBitrateEnabled = true
        shouldDropBitrateAfterAd = false
        // Technical metrics stay off until a reset or restart allows them again.
        TechAnalytics.denySendMetrics()
    }

    /**
     * Leaves the handler queue and the listener alone: stop removes the callbacks, and restart
     * undoes the player side before calling stop.
     */
    private fun resetParamsToDefaultValues() {
        LogD.e(TAG, "reset params to default values")
        androidAdsManager.isAutoPaused(false)
        lastBitrateIndex = 0
        autoPauseEnabled = false
        autoDropBitrateEnabled = false
        shouldEnablePauseAfterAd = false
        shouldDropBitrateAfterAd = false
        TechAnalytics.allowSendMetrics()
    }

    fun onPauseClicked(value: Boolean) {
        onPauseClicked = value
    }

    fun onSlotClosed(typeSlotEvent: TypeSlotEvent) {
        LogD.v(TAG, "slot closed: $typeSlotEvent")
        when (typeSlotEvent) {
            is TypeSlotEvent.PostRoll -> return
            else -> {
                if (shouldEnablePauseAfterAd || shouldDropBitrateAfterAd) {
                    // This post uses a fresh Handler, so stop's removeCallbacksAndMessages does
                    // not cancel it. Since stop also clears both flags, the post then does nothing
                    // when it runs.
                    Handler(Looper.getMainLooper()).postDelayed({
                        LogD.d(TAG, "delayed reaction after slot close")
                        // If both flags are set, the bitrate drop wins; each enable method clears
                        // only its own flag, and enableAutoDropBitrate also clears the pause mode.
                        if (shouldDropBitrateAfterAd) {
                            enableAutoDropBitrate()
                        } else if (shouldEnablePauseAfterAd) {
                            enableAutoPause()
                        }
                    }, DELAY_MILLIS)
                }
            }
        }
    }

    fun restart() {
        LogD.d(TAG, "restart autopause:\nisAdPlaying is $isAdPlaying\npauseEnabled is $autoPauseEnabled\ndropEnabled is $autoDropBitrateEnabled")
        // During an ad the whole call is ignored, leaving the current mode and the pending timer
        // untouched.
        if (isAdPlaying) return
        if (autoPauseEnabled) {
            autoPauseListener.onPauseDisabled(showZenreFen = true)
            AutoPauseAnalytics.sendDisable(autoPauseInactivityTimeOut, autoPauseEnableTime)
        } else if (autoDropBitrateEnabled) {
            TechAnalytics.allowSendMetrics()
            autoPauseListener.resumeBitrate(lastBitrateIndex)
            AutoPauseAnalytics.sendDisable(autoPauseInactivityTimeOut, autoPauseEnableTime)
        }
        // stop resets the flags and empties the handler before start re-arms it. If no config was
        // ever started, lastAutoPause is null and nothing is re-armed.
        stop()
        lastAutoPause?.let { start(it) }
    }

    fun setChannelData(channelData: ChannelData) {
        this.channelData = channelData
    }

    fun setIsBraviVioEnabled(value: Boolean) {
        isBraviVioEnabled = value
        LogD.v(TAG, "isBraviVioEnabled: $value")
    }

    fun setOnlySound(value: Boolean) {
        isOnlySound = value
    }

    fun start(autoPause: AutoPause) {
        if (isOnlySound) return
        LogD.e(TAG, "start auto pause logic, enabled: ${autoPause.enabled}, timeout: ${autoPause.inactivityHours} millis")
        resetParamsToDefaultValues()
        lastAutoPause = autoPause
        autoPauseInactivityTimeOut = autoPause.inactivityHours
        if (autoPause.enabled) {
            // Posts without clearing earlier posts of the runnable; restart calls stop first so
            // that only one post is pending.
            handler.postDelayed(runnable, autoPause.inactivityHours)
        } else {
            LogD.e(TAG, "auto pause enabled false")
        }
    }

    fun stop() {
        try {
            LogD.e(TAG, "auto pause stop")
            resetParamsToDefaultValues()
            handler.removeCallbacksAndMessages(null)
            job?.cancel()
            job = null
        } catch (e: Exception) {
            return
        }
    }

    fun isAdPlaying(isAdPlayingData: IsAdPlayingData) {
        // Only records the state here; the deferred actions run from onSlotClosed, not from this
        // method.
        isAdPlaying = isAdPlayingData.isAdPlaying
        LogD.v(TAG, "is ad playing: ${isAdPlayingData.isAdPlaying}")
    }

    companion object {
        private const val DELAY_MILLIS = 2000L
        private const val TAG = "ctv_auto_pause"

        fun exceptionToString(e: Exception): String {
            return e.stackTraceToString()
        }
    }

    init {
        // Each new config starts the timer; restart() starts it again with the last one.
        lifeCycleScope.launch { launchAutoPause(this) }
        lifeCycleScope.launch {
            // Collects only while the ads manager's lifecycle is RESUMED. A change restarts the
            // timer only when a mode is active; for example, a new 1800000 timeout arriving while
            // nothing is enabled leaves the running 3600000 timer in place. An exception is logged
            // and ends this collection.
            autoPauseUseCase.getAutoPause()
                .flowWithLifecycle(androidAdsManager.lifecycle, Lifecycle.State.RESUMED)
                .distinctUntilChanged()
                .onEach { autoPause ->
                    if ((autoPauseEnabled || autoDropBitrateEnabled) && lastAutoPause != autoPause) {
                        LogD.v(TAG, "last auto pause is not same as new. restart autopause")
                        // Assigned before restart, so that start re-arms the timer with the new
                        // config rather than the previous one.
                        lastAutoPause = autoPause
                        restart()
                    }
                }
                .catch { e ->
                    LogD.e(TAG, "auto pause exception: ${exceptionToString(e as Exception)}")
                }
                .collect()
        }
    }
}
