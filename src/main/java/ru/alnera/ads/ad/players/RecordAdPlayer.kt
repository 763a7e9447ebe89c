/*
 * Coordinates two ad players for one block placement: a cache player that is prepared ahead of
 * time and a playing player that is on screen. Callers install players, which launches routines in
 * managerScope, and then drive playback through readyToPlay, playAfterBlock, readyStartAd and
 * resumeAds, all of which end in startAd sending a START action. The flags isLate, readyNextBlock,
 * isPause and isPlayingActive record a start request that arrived early, a block waiting to play,
 * a pause, and running playback. logicPlayActive updates isPlayingActive from incoming playing
 * states and republishes them, while closeAds clears isLate and destroys both players.
 */
package ru.alnera.ads.ad.players

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import ru.alnera.ads.ad.loaders.base.PlayerAction
import ru.alnera.ads.ad.players.base.AdState
import ru.alnera.ads.ad.players.base.BaseAdPlayer
import ru.alnera.ads.ad.players.base.NextCacheDone
import ru.alnera.ads.ad.players.base.NextReadyToPreparePlayerState
import ru.alnera.ads.ad.players.interstitial.InterstitialAdPlayer
import ru.alnera.ads.statistic.AdsReporter
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.utils.AdsLogger

class RecordAdPlayer(private val blockPalace: BlockPalace, private val managerScope: CoroutineScope) {
    var playingPlayer: BaseAdPlayer? = null
    private var cachePlayer: BaseAdPlayer? = null
    /**
     * Set by pauseAds and cleared by resumeAds; while true, playAds will not start the ad even
     * when isLate is set.
     */
    private var isPause: Boolean = false

    // флаг, который игнорирует все события, которые приходят после диспатчинга эвента CALL_PLAYING_START
    private var isPlayingActive = false
    /**
     * Every change to isLate goes through here so it is logged with its source. isLate becomes
     * true when a start is requested before the ad is ready, and playAds then starts the ad as
     * soon as the cache player is handed over; startAd and closeAds reset it.
     */
    private fun setIsLate(value: Boolean, source: String) {
        AdsLogger.i("ads_bug_preroll", "isIsLate $value: $source")
        isLate = value
    }

    // проверка на поздний старт
    var isLate: Boolean = false
    /**
     * Set by readyToPlay when a cached ad arrives while another is still playing; playAfterBlock
     * consumes it once.
     */
    private var readyNextBlock: Boolean = false

    /**
     * Internal so cache states can be emitted from outside this class; getCacheStateFlow exposes
     * it only as a shared flow.
     */
    internal val _cacheStateFlow: MutableSharedFlow<AdState.CacheState> = MutableSharedFlow()
    private val _playingStateFlow: MutableSharedFlow<AdState.PlayingState> = MutableSharedFlow()

    /**
     * Both states start as Idle stamped with the creation time, and the drop methods reset them
     * the same way.
     */
    var playingCurrentState: AdState.PlayingState = AdState.PlayingState.Idle(System.currentTimeMillis())
    var cachingCurrentState: AdState.CacheState = AdState.CacheState.Idle(System.currentTimeMillis())

    /**
     * startAd runs right away without waiting for the launched coroutine, so START can be sent
     * before playInstalledPlayer has run.
     */
    fun installAndPlayPlayer(baseAdPlayer: BaseAdPlayer) {
        playingPlayer = baseAdPlayer
        playingPlayer?.let {
            managerScope.launch {
                playInstalledPlayer(this@RecordAdPlayer)
            }
            startAd()
        }
    }

    /**
     * The status is set before the routine is launched, so installPlayerRoutine always starts with
     * either NextCacheDone or NextReadyToPreparePlayerState already applied.
     */
    fun installPlayer(baseAdPlayer: BaseAdPlayer, alreadyCached: Boolean) {
        cachePlayer = baseAdPlayer
        if (alreadyCached) {
            baseAdPlayer.changeStatus(NextCacheDone())
        } else baseAdPlayer.changeStatus(NextReadyToPreparePlayerState())
        managerScope.launch {
            installPlayerRoutine(baseAdPlayer, this@RecordAdPlayer)
        }
    }

    /**
     * Unlike installPlayer, this puts the player into the playing slot, not the cache slot.
     */
    fun installCachedPlayer(baseAdPlayer: BaseAdPlayer) {
        playingPlayer = baseAdPlayer
        baseAdPlayer.changeStatus(NextReadyToPreparePlayerState())
        managerScope.launch {
            installCachedPlayerRoutine(baseAdPlayer, this@RecordAdPlayer)
        }
    }

    /**
     * Does nothing until installPlayer has filled cachePlayer.
     */
    fun preparePlayer() {
        cachePlayer?.setActionPlayer(PlayerAction.PREPARE, blockPalace = blockPalace)
    }

    /**
     * Acts only if a block is already waiting or caching is still Preparing; the flag is forced
     * true so playAfterBlock takes its normal path, e.g. Preparing with readyNextBlock false still
     * plays.
     */
    fun forcePlayAfterBlock() {
        if (readyNextBlock || cachingCurrentState is AdState.CacheState.Preparing) {
            readyNextBlock = true // force playing as regular behaviour
            playAfterBlock()
        }
    }

    /**
     * The flag is cleared before playing so a repeated call cannot replay the same block, and a
     * cache player already in a PlayingState is skipped. If playAds declines to start (isLate
     * false or paused), startAd is called directly; otherwise the request is remembered as late. A
     * null cachePlayer does nothing.
     */
    fun playAfterBlock() {
        cachePlayer?.let { player ->
            if (readyNextBlock && player.playerState.currentState.value !is AdState.PlayingState) {
                readyNextBlock = false
                val isPlaying = playAds(player)
                if (!isPlaying) startAd()
            } else {
                setIsLate(true, "play after block when readyNexBlock is false")
            }
        }
    }

    /**
     * Starts only when caching has reached Done; otherwise the request is kept in isLate.
     */
    fun readyStartAd() {
        if (cachingCurrentState is AdState.CacheState.Done) {
            startAd()
        } else setIsLate(true, "ready start ad, but cachingCurrentState is not CacheState.Done")
    }

    /**
     * With no active playback the cache player is handed over at once; otherwise it is deferred
     * through readyNextBlock until playAfterBlock runs.
     */
    fun readyToPlay() {
        AdsLogger.e("ads_black_debug", "readyToPlay cachePlayer = $cachePlayer isPlayingActive = $isPlayingActive")
        cachePlayer?.let { player ->
            if (!isPlayingActive) {
                playAds(player)
            } else {
                readyNextBlock = true
            }
        }
    }

    // ишём старт плеера
    private fun playAds(cachePlayer: BaseAdPlayer?): Boolean {
        // The cache player becomes the playing player even when it then does not start. Returns
        // true only when startAd was called, which needs isLate true and isPause false.
        playingPlayer = cachePlayer
        // воспроизведение рекламы
        cachePlayer?.let { player ->
            managerScope.launch {
                checkPlayAds(this@RecordAdPlayer)
            }
            // script check
            if (isLate) {
                if (!isPause) {
                    // если рекламный блок готов к старту
                    startAd()
                    return true
                } else {
                    AdsLogger.e(
                        "ads_bug_preroll",
                        "unable to startAd isLate: $isLate, isPause: $isPause"
                    )
                }
            } else {
                AdsLogger.e(
                    "ads_bug_preroll",
                    "unable to startAd isLate: $isLate, isPause: $isPause"
                )
            }
        }
        return false
    }

    /**
     * Interstitial players are left out of pause and resume; isPause is set even when
     * playingPlayer is null.
     */
    fun pauseAds() {
        if (playingPlayer !is InterstitialAdPlayer) {
            isPause = true
            playingPlayer?.setActionPlayer(PlayerAction.PAUSE, blockPalace)
        }
    }

    /**
     * With no pending pause, resume works as a start request once caching is Done.
     */
    fun resumeAds() {
        if (playingPlayer !is InterstitialAdPlayer) {
            if (isPause) {
                isPause = false
                playingPlayer?.setActionPlayer(PlayerAction.RESUME, blockPalace)
            } else if (cachingCurrentState is AdState.CacheState.Done) startAd()
        }
    }

    fun onClickDisableAds(){
        playingPlayer?.onClickDisableAds()
    }
    /**
     * The cache player is dropped before the playing player, and both receive DESTROY.
     */
    fun closeAds(isBackCall: Boolean = false) {
        setIsLate(false, "closeAds")
        dropCachePlayer(isBackCall)
        dropPlayingPlayer(isBackCall)
    }

    /**
     * A delete is reported only for a fully cached ad that is not the active one, when the playing
     * player exists, is not skipped, and the close is not a back call. The cache slot is then
     * always destroyed and cleared.
     */
    fun dropCachePlayer(isBackCall: Boolean) {
        if (cachePlayer != null && cachingCurrentState is AdState.CacheState.Done) {
            if (cachePlayer != playingPlayer || !isPlayingActive) {
                if (playingPlayer?.isSkipped == false && !isBackCall) {
                    AdsReporter.reportDelete(
                        cachePlayer!!.fullScreenBlock,
                        blockPalace,
                        cachePlayer!!.isVitrina,
                        cachePlayer!!.dataSlot
                    )
                }
            }
        }
        cachePlayer?.setActionPlayer(PlayerAction.DESTROY, blockPalace)
        cachePlayer = null
        cachingCurrentState = AdState.CacheState.Idle(System.currentTimeMillis())
    }

    /**
     * Teardown is skipped when the playing player's current state is CacheState.Done; with a null
     * player the check passes and only the fields are reset.
     */
    fun dropPlayingPlayer(isBackCall: Boolean = false) {
        if (playingPlayer?.playerState?.currentState?.value !is AdState.CacheState.Done) {
            playingPlayer?.setActionPlayer(PlayerAction.DESTROY, blockPalace, isBackCall)
            isPlayingActive = false
            playingPlayer = null
            playingCurrentState = AdState.PlayingState.Idle(System.currentTimeMillis())
        }
    }

    /**
     * Only PlayingState values are handled. A repeat of the current state name is dropped, except
     * for PLAYING_EVENT_NAME and CALL_PLAYING_START_NAME, which are always re-emitted.
     * isPlayingActive turns true on CallStartToPlaying or StartPlaying and false on Done.
     */
    suspend fun logicPlayActive(adState: AdState) {
        if (adState is AdState.PlayingState) {
            if ((playingCurrentState.stateName != adState.stateName) || adState.stateName == "PLAYING_EVENT_NAME" || adState.stateName == "CALL_PLAYING_START_NAME") {
                playingCurrentState = adState
                _playingStateFlow.emit(adState)
                AdsLogger.i(log = "emit playingStateFlow: $adState from logicPlayActive() method")
                when (adState) {
                    is AdState.PlayingState.CallStartToPlaying,
                    is AdState.PlayingState.StartPlaying,
                        -> {
                        isPlayingActive = true
                    }

                    is AdState.PlayingState.Done -> {
                        isPlayingActive = false
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Prevents a second START while the playing player is already in CallStartToPlaying; isLate is
     * cleared because the request is now served.
     */
    private fun startAd() {
        if (playingPlayer?.playerState?.currentState?.value !is AdState.PlayingState.CallStartToPlaying) {
            setIsLate(false, "startAd")
            playingPlayer?.setActionPlayer(PlayerAction.START, blockPalace)
        }
    }


    /**
     * Created on first access, with no replay, so collectors see only states emitted after they
     * subscribe.
     */
    private val sharedCacheStateFlow: SharedFlow<AdState.CacheState> by lazy {
        _cacheStateFlow.shareIn(
            CoroutineScope(Dispatchers.IO),
            replay = 0,
            started = SharingStarted.Eagerly
        )
    }

    private val sharedPlayingStateFlow: SharedFlow<AdState.PlayingState> by lazy {
        _playingStateFlow.shareIn(
            CoroutineScope(Dispatchers.IO),
            replay = 0,
            started = SharingStarted.Eagerly
        )
    }

    /**
     * The first call starts one eager collector in its own IO scope with no replay, and later
     * calls reuse it. States emitted before it subscribes are not seen.
     */
    fun getCacheStateFlow(): SharedFlow<AdState.CacheState> {
        return sharedCacheStateFlow
    }

    /**
     * Same sharing as the cache flow; it carries the states accepted by logicPlayActive.
     */
    fun getPlayingStateFlow(): SharedFlow<AdState.PlayingState> {
        return sharedPlayingStateFlow
    }

    /**
     * Reports the cache player's duration, not the playing one's; 0 when no cache player is
     * installed.
     */
    fun getDuration(): Long {
        return cachePlayer?.duration ?: 0L
    }

    /**
     * Null when nothing is playing.
     */
    val adContainer get() = playingPlayer?.getBaseAdContainer()
}
