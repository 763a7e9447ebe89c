/*
 * Runs the pre-roll ad slot. It filters a list of ad kinds, then walks that list one index at a
 * time, running interstitial, vitrina, video, NSK or DAT logic for the entry at the current index.
 * openSlotLogic, reached through initPreRoll, starts the walk through createJob, which launches
 * callToPatterns in managerScope. readyCallNextPattern cancels that loader and relaunches it at
 * callPatternIndex + 1. Player callbacks (onPlayingStateChange, onCacheStateChange,
 * installNskDatState) decide whether to advance, wait or end, reading the shared callPatternIndex,
 * adsAmount and nskDatState. When kinds are removed, preRollDataPattern is replaced by a new copy,
 * so an index computed earlier may need shifting.
 */
package ru.alnera.ads.slots.preroll

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.alnera.ads.RepositoryManager
import ru.alnera.ads.ad.players.interstitial.InterstitialAdPlayer
import ru.alnera.ads.ad.players.base.AdState
import ru.alnera.ads.enums.AdsPatterns
import ru.alnera.ads.enums.NskDatState
import ru.alnera.ads.events.typeslot.PropertySlotEvent
import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.models.patterns.slotsPatterns.PreRollDataPattern
import ru.alnera.ads.slots.CacheStore
import ru.alnera.ads.slots.base.AdsManager
import ru.alnera.ads.slots.base.managerstate.NextEndAdManagerState
import ru.alnera.ads.slots.base.managerstate.NextPlayAdManagerState
import ru.alnera.ads.slots.base.managerstate.NextReadyAdManagerState
import ru.alnera.ads.slots.base.managerstate.NextWaitAdManagerState
import ru.alnera.ads.slots.bravivio.NskDatPlaying
import ru.alnera.ads.statistic.enums.BadSlotCause
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.utils.AdsLogger
import ru.alnera.ads.utils.AdsTuning
import ru.alnera.ads.utils.SharedPref
import ru.alnera.ads.utils.Timeout
import ru.alnera.ads.utils.TypeSdk
import ru.alnera.ads.utils.WebViewValidator

/**
 * Construction only forwards its arguments to AdsManager, with blockPalace fixed to PRE; all
 * pre-roll state lives in the fields below and is set when initPreRoll or openSlotLogic runs.
 */
@SuppressLint("SetTextI18n")
class PreRollManager(
    appCompatActivity: AppCompatActivity,
    adsMainScope: CoroutineScope,
    repositoryManager: RepositoryManager,
    language: String,
    videoAdContainer: RelativeLayout?,
    cacheStore: CacheStore,
    adsLabel: String,
    adsButton: String,
    disableButtonListener: View.OnClickListener
) : AdsManager(
    appCompatActivity = appCompatActivity,
    adsMainScope = adsMainScope,
    repositoryManager = repositoryManager,
    videoAdContainer = videoAdContainer,
    language = language,
    cacheStore = cacheStore,
    blockPalace = BlockPalace.PRE,
    adsLabel = adsLabel,
    adsButton = adsButton,
    disableButtonListener = disableButtonListener
) {

    /**
     * The active pattern. openSlotLogic replaces it with filtered copies and readyCallNextPattern
     * may replace it again during the walk, so methods read the field each time instead of keeping
     * its list.
     */
    @JvmField
    var preRollDataPattern = PreRollDataPattern()

    /**
     * Coroutine running callToPatterns for the current index; readyCallNextPattern does nothing
     * while this is null, so createJob must have set it before any callback tries to move on.
     */
    private var loaderJob: Job? = null

    /**
     * Index of the entry last dispatched by callToPatterns; it can reach or pass the list size
     * once the walk runs off the end, which is why readers compare it with the size before
     * indexing.
     */
    private var callPatternIndex = 0

    /**
     * Ads still to show, copied from the pattern when the loader starts and lowered on each
     * finished video and each CREATIVE_START; at 1 or less nothing is prepared ahead on start, and
     * at 0 a finished ad ends the manager.
     */
    @JvmField
    var adsAmount = 0
    /**
     * Set when a finished ad enters the wait state; callToPatterns then ends the manager once the
     * walk runs past the last entry.
     */
    @JvmField
    var isWaiting = false
    /**
     * Set by toEndAdManagerState and ORed with the pattern's own flag when no loader job exists
     * yet.
     */
    var allowFirstStart = false

    /**
     * IO coroutine preparing the NSK player; tryToShowNsk cancels it before starting a new one,
     * and stopTryToShowNsk cancels it from outside.
     */
    var tryToShowNskJob: Job? = null

    /**
     * IO coroutine preparing the DAT player; replaced by tryToShowDat and cancelled in closeRolls.
     */
    private var tryToShowDatJob: Job? = null

    /**
     * When this or datPlaying is null, the canPlayPreRolls check fails and the walk moves to the
     * next entry.
     */
    var nskPlaying: NskDatPlaying? = null
    var datPlaying: NskDatPlaying? = null

    /**
     * Checks run in order: subscription, WebView, then pattern timing; the first failing check
     * reports one bad-slot cause and nothing loads. On success the counters are updated, the
     * pattern is filtered, INTERSTITIAL is dropped unless it can play now, and the loader starts
     * only if the first remaining entry may play.
     */
    override fun openSlotLogic(
        interstitialTimeoutMillis: Int,
        typeSlotEvent: TypeSlotEvent?
    ) {
        // Reset before any check, so the state name is idle even when the slot is rejected below.
        currentNameState = "IDLE_NAME"
        if (!SharedPref.loadSubscription(appCompatActivity = appCompatActivity)) {
            if (WebViewValidator.isWebViewAvailable(context = appCompatActivity.applicationContext)) {
                // Counters change only for slots that pass both the subscription and WebView
                // checks.
                Timeout.resetSuccessVitrinaCounter()
                Timeout.incrementSlotCounter()
                preRollDataPattern = runOnPatterns(preRollDataPattern, typeSlotEvent)

                val cacheAdPlayer = cacheStore.cacheAdPlayer
                val typeSdk = cacheAdPlayer?.fullScreenBlock?.typeSdk

                // && binds tighter than ||, so the last clause means the pattern has INTERSTITIAL
                // and its timeout has not passed. Example: a cached player with an interstitial
                // SDK, but a timeout not yet passed, still drops the entry. deletePattern removes
                // every INTERSTITIAL entry, not just the first.
                if (
                    cacheAdPlayer == null ||
                    typeSdk == null ||
                    !TypeSdk.isInterstitialSdk(sdkName = typeSdk) ||
                    preRollDataPattern.adsPatterns.contains(AdsPatterns.INTERSTITIAL) && !Timeout.hasInterstitialTimeoutPassed(
                        timeout = interstitialTimeoutMillis
                    )
                ) {
                    preRollDataPattern = deletePattern(
                        preRollDataPattern = preRollDataPattern,
                        deletePattern = AdsPatterns.INTERSTITIAL
                    )
                }

                // Filtering can empty the list, for example [VITRINA] with the vitrina muted,
                // which is reported as UNAVAILABLE.
                if (preRollDataPattern.adsPatterns.isNotEmpty()) {
                    if (//если список паттернов не нскат или видео или текущий нскат или видео но таймаут рекламы пропущен
                        (preRollDataPattern.adsPatterns[0] != AdsPatterns.VIDEO && preRollDataPattern.adsPatterns[0] != AdsPatterns.NSK && preRollDataPattern.adsPatterns[0] != AdsPatterns.DAT)
                        ||
                        (preRollDataPattern.adsPatterns[0] == AdsPatterns.VIDEO || preRollDataPattern.adsPatterns[0] == AdsPatterns.NSK || preRollDataPattern.adsPatterns[0] == AdsPatterns.DAT) &&
                        Timeout.hasVideoAdTimeoutPassed(timeout = preRollDataPattern.videoAdTimeoutMill)
                    ) {
                        // The flag is true only when no INTERSTITIAL entry survived the filtering
                        // above.
                        updateOrCreateLoaderJob(needToReportTimeout = !preRollDataPattern.adsPatterns.contains(AdsPatterns.INTERSTITIAL))
                    } else {
                        // Only the first entry is gated: [VIDEO, VITRINA] with the video timeout
                        // not yet passed reports the whole slot as TIMEOUT.
                        badSlot(badSlotCause = BadSlotCause.TIMEOUT, blockPalace = BlockPalace.PRE)
                    }
                } else {
                    badSlot(badSlotCause = BadSlotCause.UNAVAILABLE, blockPalace = BlockPalace.PRE)
                }
            } else {
                badSlot(badSlotCause = BadSlotCause.NOT_WEB_VIEW, blockPalace = BlockPalace.PRE)
            }
        } else {
            badSlot(badSlotCause = BadSlotCause.SUBSCRIPTION, blockPalace = BlockPalace.PRE)
        }
    }

    /**
     * Copies adsAmount from the pattern, then cancels any running loader before launching a new
     * one at index 0, so a single walk runs. Only when no loader existed does allowFirstStart
     * combine the pattern's flag with the field.
     */
    private fun updateOrCreateLoaderJob(needToReportTimeout: Boolean) {
        adsAmount = preRollDataPattern.adsAmount
        AdsLogger.i("ads_PRE_roll_manager", "adsAmountPre: $adsAmount")
        AdsLogger.i("ads_PRE_roll_manager", "pattern: $preRollDataPattern")
        loaderJob?.apply {
            cancel()
            createJob(firstCall = true, needToReportTimeout = needToReportTimeout)
        } ?: run {
            createJob(allowFirstStart = preRollDataPattern.allowFirstStart || allowFirstStart, firstCall = true, needToReportTimeout = needToReportTimeout)
        }
    }

    /**
     * Overwrites loaderJob with a new coroutine in managerScope that dispatches the entry at
     * patternIndex; it does not cancel the previous job, so both callers cancel first.
     */
    private fun createJob(
        allowFirstStart: Boolean = true,
        patternIndex: Int = 0,
        isVitrinaCall: Boolean = false,
        firstCall: Boolean = false,
        needToReportTimeout: Boolean = false
    ) {
        loaderJob = managerScope.launch {
            with(preRollDataPattern) {
                callToPatterns(patternIndex = patternIndex, isVitrinaCall = isVitrinaCall)
            }
        }
    }

    /**
     * Records patternIndex as callPatternIndex, then dispatches on the entry kind. PIXEL entries
     * and NSK or DAT entries in FAIL state recurse to the next index inside the same job. Past the
     * end of the list the manager ends only if it was waiting or the record player is idle, in
     * error or done; otherwise a playing ad is left to finish and its Done callback decides.
     */
    suspend fun callToPatterns(
        patternIndex: Int,
        isVitrinaCall: Boolean = false
    ) {
        callPatternIndex = patternIndex
        if (preRollDataPattern.adsPatterns.size > patternIndex) {
            when (preRollDataPattern.adsPatterns.getOrNull(patternIndex)) {
                // Plays only a cached InterstitialAdPlayer whose cache state is Done; a missing
                // player, another player type or an unfinished cache moves on to the next entry.
                AdsPatterns.INTERSTITIAL -> {
                    val cacheAd = cacheStore.cacheAdPlayer
                    if (cacheAd == null) {
                        readyCallNextPattern()
                    } else {
                        if (cacheAd is InterstitialAdPlayer) {
                            if (cacheAd.playerState.currentState.value is AdState.CacheState.Done) {
                                cacheAd.dataSlot = dataSlot
                                installInterstitial(cacheAdPlayer = cacheAd)
                            } else {
                                readyCallNextPattern()
                            }
                        } else {
                            readyCallNextPattern()
                        }

                    }
                }

                AdsPatterns.VITRINA -> {
                    vitrinaLogic(isVitrinaCall = isVitrinaCall)
                }

                AdsPatterns.NSK -> {
                    nskLogic(patternIndex = patternIndex)
                }

                AdsPatterns.VIDEO -> {
                    videoLogic()
                }

                AdsPatterns.PIXEL -> {
                    // Example: [PIXEL, VIDEO] at index 0 recurses to index 1 and prepares the
                    // video, leaving callPatternIndex at 1.
                    callToPatterns(patternIndex = patternIndex + 1)
                }

                AdsPatterns.DAT ->{
                    datLogic(patternIndex = patternIndex)
                }

                else -> {}
            }
        } else if (isWaiting || recordAdPlayer.playingCurrentState.stateName == "PLAYING_ERROR_NAME" || recordAdPlayer.playingCurrentState.stateName == "PLAYING_IDLE_NAME" || recordAdPlayer.playingCurrentState.stateName == "PLAYING_DONE_NAME") {
            changeState(NextEndAdManagerState(false))
        }
    }

    /**
     * A set aloneInTheVitrina flag is cleared and ends the manager; otherwise the walk moves on to
     * the next entry.
     */
    override fun onAdIndexFilled() {
        if (aloneInTheVitrina) {
            aloneInTheVitrina = false
            toEndAdManagerState()
        } else {
            readyCallNextPattern()
        }
    }

    /**
     * Does nothing when no loader job exists. Otherwise it cancels that loader, advances adIndex
     * by one for consecutive vitrina calls or resets it to 0, may drop VIDEO entries, and launches
     * the loader at callPatternIndex + 1.
     */
    private fun readyCallNextPattern(isVitrinaCall: Boolean = false) {
        loaderJob?.apply {
            cancel()
            when {
                isVitrinaCall -> adIndex += 1
                else -> adIndex = 0
            }

            // After a vitrina entry, when Timeout says no video should follow, every VIDEO entry
            // is removed, and callPatternIndex is shifted back by the count of VIDEO entries
            // before it so that it still points at the same vitrina. Example: [VIDEO, VITRINA,
            // VIDEO] at index 1 becomes [VITRINA] at index 0, and the next call goes to index 1,
            // past the end.
            if (
                callPatternIndex < preRollDataPattern.adsPatterns.size &&
                preRollDataPattern.adsPatterns[callPatternIndex] == AdsPatterns.VITRINA &&
                !Timeout.needShowVideoAfterVitrina()
            ) {
                stopTryToShowNsk(source = "no next pattern, end ad manager ")
                callPatternIndex -= preRollDataPattern.adsPatterns.subList(0, callPatternIndex).count { it == AdsPatterns.VIDEO }
                preRollDataPattern =
                    deletePattern(
                        preRollDataPattern = preRollDataPattern,
                        deletePattern = AdsPatterns.VIDEO
                    )
            } else if (
                callPatternIndex + 1 < preRollDataPattern.adsPatterns.size &&
                preRollDataPattern.adsPatterns[callPatternIndex] == AdsPatterns.INTERSTITIAL &&
                preRollDataPattern.adsPatterns[callPatternIndex + 1] == AdsPatterns.VIDEO &&
                !Timeout.hasVideoAdTimeoutPassed(timeout = preRollDataPattern.videoAdTimeoutMill)
            ) {
                preRollDataPattern =
                    deletePattern(
                        preRollDataPattern = preRollDataPattern,
                        deletePattern = AdsPatterns.VIDEO
                    )
            }
            createJob(patternIndex = callPatternIndex + 1, isVitrinaCall = isVitrinaCall)
        }
    }

    /**
     * Only index 0 acts here: a ready player is shown at once, otherwise the state becomes WAIT so
     * that installNskDatState(PLAYER_READY) can show it later. At a later index nothing happens,
     * and the Done branch of onPlayingStateChange starts the entry after the ad before it ends.
     */
    private suspend fun nskLogic(patternIndex: Int) {
        if (nskDatState == NskDatState.FAIL) {
            callToPatterns(patternIndex = patternIndex + 1)
        } else {
            if (patternIndex == 0) {
                if (nskDatState == NskDatState.PLAYER_READY) {
                    tryToShowNsk()
                } else {
                    installNskDatState(NskDatState.WAIT)
                }
            }
        }
    }

    /**
     * Same steps as nskLogic for DAT entries; both share nskDatState, so a FAIL set for either
     * kind makes both skip.
     */
    private suspend fun datLogic(patternIndex: Int) {
        if (nskDatState == NskDatState.FAIL) {
            callToPatterns(patternIndex = patternIndex + 1)
        } else {
            if (patternIndex == 0) {
                if (nskDatState == NskDatState.PLAYER_READY) {
                    tryToShowDat()
                } else {
                    installNskDatState(NskDatState.WAIT)
                }
            }
        }
    }

    /**
     * preparePlayer is called on Dispatchers.Main, and the loader coroutine resumes on its own
     * dispatcher afterwards.
     */
    private suspend fun videoLogic() {
        withContext(Dispatchers.Main) {
            recordAdPlayer.preparePlayer()
        }
    }

    /**
     * isLate lets the Done branch of onPlayingStateChange keep the walk going after a finished ad,
     * and isVitrina decides what the disable-ads button click reports.
     */
    suspend fun vitrinaLogic(isVitrinaCall: Boolean = false) {
        recordAdPlayer.isLate = true
        isVitrina = true
        val vitrinaBlocks = loadVitrinaAdsFromSlot()
        loadAds(vitrinaBlocks = vitrinaBlocks, isVitrinaCall = isVitrinaCall)
    }

    /**
     * Builds a new pattern in the same order. VITRINA, NSK and DAT entries survive only when
     * propertySlot is not ARCHIVE_SLOT and their mute flag is off (NSK and DAT share isMuteNsk);
     * every other kind is kept. Example: [VITRINA, VIDEO, NSK] becomes [VIDEO] for ARCHIVE_SLOT,
     * and [VIDEO, NSK] elsewhere with only isMuteVitrina set.
     */
    private fun runOnPatterns(preRollDataPattern: PreRollDataPattern, typeSlotEvent: TypeSlotEvent?): PreRollDataPattern {

        val finalPatterns = arrayListOf<AdsPatterns>()

        preRollDataPattern.adsPatterns.forEach { pattern ->
            if (
                typeSlotEvent?.propertySlot != PropertySlotEvent.ARCHIVE_SLOT &&
                (pattern == AdsPatterns.VITRINA && !AdsTuning.isMuteVitrina ||
                        (pattern == AdsPatterns.NSK || pattern == AdsPatterns.DAT) && !AdsTuning.isMuteNsk) ||
                (pattern != AdsPatterns.NSK && pattern != AdsPatterns.VITRINA && pattern != AdsPatterns.DAT)
            ) {
                finalPatterns.add(pattern)
            }
        }
        return PreRollDataPattern(
            adsPatterns = finalPatterns,
            allowFirstStart = preRollDataPattern.allowFirstStart,
            adsAmount = preRollDataPattern.adsAmount,
            allowNotTargetAds = preRollDataPattern.allowNotTargetAds,
            showDisableAdsButton = preRollDataPattern.showDisableAdsButton,
            waitToAds = preRollDataPattern.waitToAds,
            videoAdTimeoutMill = preRollDataPattern.videoAdTimeoutMill
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onPlayingStateChange(playingState: AdState.PlayingState) {
        AdsLogger.i(log = "playingState: $playingState")
        when (playingState) {
            is AdState.PlayingState.Done -> {
                // Counts the finished ad before the posted block reads adsAmount, so a slot with
                // adsAmount 1 ends here.
                adsAmount -= 1
                Handler(Looper.getMainLooper()).post {
                    recordAdPlayer.dropPlayingPlayer()
                    videoAdContainer?.apply {
                        visibility = View.GONE
                        removeAllViews()
                    }
                    // callPatternIndex is whatever entry the loader last dispatched; after
                    // StartPlaying's readyCallNextPattern this is the entry after the ad that just
                    // ended, so isNsk and isDat describe the upcoming ad.
                    val isNsk = callPatternIndex < preRollDataPattern.adsPatterns.size
                            && preRollDataPattern.adsPatterns[callPatternIndex] == AdsPatterns.NSK
                    val isDat = callPatternIndex < preRollDataPattern.adsPatterns.size
                            && preRollDataPattern.adsPatterns[callPatternIndex] == AdsPatterns.DAT
                    if (adsAmount > 0) {
                        // The walk continues if the entry is inside the list and vitrina-loaded,
                        // NSK or DAT. With waitToAds off and the next video not cached it ends;
                        // otherwise it waits and starts or awaits the next ad. Past the end it
                        // ends; any other entry plays the next block directly.
                        if (callPatternIndex < preRollDataPattern.adsPatterns.size && (recordAdPlayer.isLate || isNsk || isDat)) {
                            if (!preRollDataPattern.waitToAds && recordAdPlayer.cachingCurrentState !is AdState.CacheState.Done) {
                                changeState(NextEndAdManagerState(true))
                            } else {
                                isWaiting = true
                                changeState(NextWaitAdManagerState())
                                if (isNsk || isDat) {
                                    if (nskDatState == NskDatState.PLAYER_READY) {
                                        if(isNsk) {
                                            tryToShowNsk()
                                        } else {tryToShowDat()}
                                    } else {
                                        installNskDatState(NskDatState.WAIT)
                                    }
                                } else {
                                    // A next video that is done, preparing or ready in cache is
                                    // forced to play. In any other cache state it still plays
                                    // unless isFreeQueue returns true, in which case the manager
                                    // ends.
                                    when (recordAdPlayer.cachingCurrentState.stateName) {
                                        "CACHE_DONE_NAME", "CACHE_PREPARING_NAME", "CACHE_READY_NAME" -> {
                                            recordAdPlayer.forcePlayAfterBlock()
                                        }

                                        else ->
                                            if (isFreeQueue()) {
                                                changeState(NextEndAdManagerState(true))
                                            } else {
                                                recordAdPlayer.forcePlayAfterBlock()
                                            }
                                    }
                                }
                            }
                        } else if (callPatternIndex >= preRollDataPattern.adsPatterns.size) {
                            changeState(NextEndAdManagerState(true))
                        } else {
                            recordAdPlayer.playAfterBlock()
                        }
                    } else {
                        changeState(NextEndAdManagerState(true))

                    }
                }
            }

            is AdState.PlayingState.Error -> {}
            is AdState.PlayingState.Idle -> {}
            is AdState.PlayingState.Pause -> {}
            is AdState.PlayingState.StartPlaying -> {
                // On the main thread the ad view replaces the container's children and gets the
                // label, button text and the pattern's disable-button flag. With more than one ad
                // left inside the list, the next entry is prepared during playback. isNextVitrina
                // holds only when both the current and the next entry are VITRINA; for example
                // [VITRINA, VITRINA] at index 0 with adsAmount 2 advances adIndex instead of
                // resetting it.
                changeState(NextPlayAdManagerState())
                Handler(Looper.getMainLooper()).post {
                    videoAdContainer?.apply {
                        visibility = View.VISIBLE
                        removeAllViews()
                        recordAdPlayer.adContainer?.apply {
                            bringToFront(preRollDataPattern.showDisableAdsButton, adsLabel, adsButton)
                            buttonDisableAds?.setOnClickListener { view ->
                                disableAdsClick(isNotVitrina = !isVitrina, v = view)
                            }
                            addView(adView)
                        }
                    }
                    if (adsAmount > 1 && callPatternIndex < preRollDataPattern.adsPatterns.size) {
                        val isNextVitrina =
                            callPatternIndex < preRollDataPattern.adsPatterns.size - 1 &&
                                    preRollDataPattern.adsPatterns[callPatternIndex + 1] == AdsPatterns.VITRINA &&
                                    preRollDataPattern.adsPatterns[callPatternIndex] == AdsPatterns.VITRINA
                        readyCallNextPattern(isVitrinaCall = isNextVitrina)
                    }
                }
            }

            is AdState.PlayingState.Resume -> {
                changeState(NextPlayAdManagerState())
            }
            is AdState.PlayingState.Event -> {}
            is AdState.PlayingState.CallStartToPlaying -> {
                changeState(NextReadyAdManagerState())
            }
        }
    }

    /**
     * Ends the manager, lets the next fresh loader use allowFirstStart, and cancels any pending
     * NSK preparation.
     */
    private fun toEndAdManagerState() {
        changeState(NextEndAdManagerState(false))
        allowFirstStart = true
        stopTryToShowNsk(source = "end ad manager")
    }

    /**
     * Done marks the record player ready, ReadyToPrepare starts preparing it, Error hands over to
     * loadAdsAfterBad, and Idle and Preparing need no action.
     */
    override fun onCacheStateChange(cacheState: AdState.CacheState) {
        AdsLogger.i(log = "cacheState: $cacheState")
        when (cacheState) {
            is AdState.CacheState.Done -> {
                recordAdPlayer.readyToPlay()
            }

            is AdState.CacheState.Error -> {
                loadAdsAfterBad()
            }

            is AdState.CacheState.Idle -> {}
            is AdState.CacheState.Preparing -> {}
            is AdState.CacheState.ReadyToPrepare -> {
                recordAdPlayer.preparePlayer()
            }
        }
    }

    override suspend fun loadAdsFromSlot(): Flow<List<FullScreenBlock?>>? {
        // The slot's loading starts before its pattern is set, so the channel's own pattern says whether untargeted blocks join.
        val pattern = repositoryManager.getPreRollPattern(dataSlot) ?: preRollDataPattern
        // With no repository pattern for dataSlot, the current preRollDataPattern's
        // allowNotTargetAds decides instead.
        return repositoryManager.getAdsForChannel(dataSlot = dataSlot, includeNotTarget = pattern.allowNotTargetAds)
    }

    override suspend fun loadVitrinaAdsFromSlot(): List<FullScreenBlock?>? {
        return repositoryManager.getVitrinaForChannel()
    }

    /**
     * After the base close, asks cacheStore to cache ads and cancels the pending NSK and DAT
     * preparation jobs.
     */
    override fun closeRolls(isBackCall: Boolean) {
        super.closeRolls(isBackCall)
        cacheStore.cacheAds()
        stopTryToShowNsk(source = "close rolls")
        tryToShowDatJob?.cancel()
    }

    /**
     * Returns a new pattern without any entry equal to deletePattern, keeping order and copying
     * every other field; the old object and its list stay as they were, so callers must assign the
     * result. Example: [VIDEO, VITRINA, VIDEO] minus VIDEO gives [VITRINA].
     */
    private fun deletePattern(
        preRollDataPattern: PreRollDataPattern,
        deletePattern: AdsPatterns
    ) : PreRollDataPattern {
        AdsLogger.d(tag_ = "ads_PRE_roll_manager", log = "deletePatterns => $deletePattern")
        return PreRollDataPattern(
            adsPatterns = ArrayList(preRollDataPattern.adsPatterns.filterNot { it == deletePattern }),
            allowFirstStart = preRollDataPattern.allowFirstStart,
            adsAmount = preRollDataPattern.adsAmount,
            allowNotTargetAds = preRollDataPattern.allowNotTargetAds,
            showDisableAdsButton = preRollDataPattern.showDisableAdsButton,
            waitToAds = preRollDataPattern.waitToAds,
            videoAdTimeoutMill = preRollDataPattern.videoAdTimeoutMill
        )
    }

    /**
     * Reads the current pattern, while loadAdsFromSlot prefers the repository's pattern for the
     * slot.
     */
    override fun isAllowNotTargetAds(): Boolean {
        return preRollDataPattern.allowNotTargetAds
    }

    /**
     * Setter for the nskDatState shared by NSK and DAT entries. Most states are only stored.
     * PLAYER_READY also shows the entry at callPatternIndex when the manager was waiting,
     * PLAYING_DONE advances the walk without storing, and CREATIVE_START only lowers adsAmount.
     */
    fun installNskDatState(nskDatState: NskDatState) {
        when (nskDatState) {
            NskDatState.IDLE -> {
                AdsLogger.e(tag_ = "ads_PRE_roll_manager", log = nskDatState.toString())
                this.nskDatState = NskDatState.IDLE
            }

            NskDatState.PLAYER_READY -> {
                AdsLogger.e(tag_ = "ads_PRE_roll_manager", log = nskDatState.toString())
                // Only a prior WAIT triggers a show; a PLAYER_READY that arrives before the walk
                // reaches the entry is just stored, and nskLogic or datLogic then shows it at
                // once.
                if (this.nskDatState == NskDatState.WAIT) {
                    val isNsk = preRollDataPattern.adsPatterns[callPatternIndex] == AdsPatterns.NSK
                    val isDat = preRollDataPattern.adsPatterns[callPatternIndex] == AdsPatterns.DAT
                    if (isNsk) {
                        tryToShowNsk()
                    }
                    else if (isDat){
                        tryToShowDat()
                    }
                }
                // Stored after the check above, so the check sees the previous state.
                this.nskDatState = NskDatState.PLAYER_READY
            }

            NskDatState.FAIL -> {
                AdsLogger.e(tag_ = "ads_PRE_roll_manager", log = nskDatState.toString())
                this.nskDatState = NskDatState.FAIL
            }

            NskDatState.WAIT -> {
                AdsLogger.e(tag_ = "ads_PRE_roll_manager", log = nskDatState.toString())
                this.nskDatState = NskDatState.WAIT
            }

            NskDatState.PLAYING -> {
                AdsLogger.e(tag_ = "ads_PRE_roll_manager", log = nskDatState.toString())
                this.nskDatState = NskDatState.PLAYING
            }

            NskDatState.PLAYING_DONE -> {
                AdsLogger.e(tag_ = "ads_PRE_roll_manager", log = nskDatState.toString())
                // The state is left as it was, so the entry reached next still sees the previous
                // value.
                readyCallNextPattern()
            }
            NskDatState.CREATIVE_START ->{
                AdsLogger.e(tag_ = "ads_PRE_roll_manager", log = nskDatState.toString())
                // Counts a started creative the way the Done branch of onPlayingStateChange counts
                // a finished video.
                adsAmount -= 1
            }
            else -> {
                AdsLogger.e(tag_ = "ads_PRE_roll_manager", log = nskDatState.toString())
            }
        }
    }

    /**
     * Posts to the main looper. If nskPlaying can play pre-rolls, the manager moves to ready and a
     * new IO job, replacing any earlier one, prepares the player. If nskPlaying is null or
     * refuses, the walk moves to the next entry.
     */
    private fun tryToShowNsk() {
        Handler(Looper.getMainLooper()).post {
            AdsLogger.i("ads_nsk_upgrade", "TRY to show NSK")
            if (nskPlaying?.canPlayPreRolls() == true) {
                changeState(NextReadyAdManagerState())
                tryToShowNskJob?.cancel()
                tryToShowNskJob = CoroutineScope(Dispatchers.IO).launch {
                    nskPlaying?.preparePlayerDat()
                }
            } else {
                AdsLogger.i("ads_nsk_upgrade", "I cant show NSK")
                readyCallNextPattern()
            }
        }
    }

    /**
     * Same steps as tryToShowNsk, except that after preparation the job reports PLAYER_READY back
     * through installNskDatState on the main dispatcher.
     */
    private fun tryToShowDat() {
        Handler(Looper.getMainLooper()).post {
            AdsLogger.i("ads_PRE_roll_manager", "TRY to show DAT")
            if (datPlaying?.canPlayPreRolls() == true) {
                changeState(NextReadyAdManagerState())
                tryToShowDatJob?.cancel()
                tryToShowDatJob = CoroutineScope(Dispatchers.IO).launch {
                    datPlaying?.preparePlayerDat()
                    withContext(Dispatchers.Main) {
                        installNskDatState(NskDatState.PLAYER_READY)
                    }
                }
            } else {
                AdsLogger.i("ads_PRE_roll_manager", "I cant show DAT")
                readyCallNextPattern()
            }
        }
    }

    /**
     * Logs whether a preparation job was active and which caller asked, then cancels it; with no
     * job the null-safe call skips the cancel.
     */
    fun stopTryToShowNsk(source: String) {
        AdsLogger.d(tag_ = "ads_nsk_upgrade", "stop try to show nsk ${tryToShowNskJob?.isActive == true} from $source")
        tryToShowNskJob?.cancel()
    }

    /**
     * Stores the incoming pattern, then routes on the slot property. Default, archive and VOD
     * slots open normally, kids slots report UNAVAILABLE, demo slots report DEMO, and any other
     * property does nothing.
     */
    fun initPreRoll(preRollDataPattern: PreRollDataPattern, interstitialTimeoutMillis: Int, typeSlotEvent: TypeSlotEvent.PreRoll) {
        this.preRollDataPattern = preRollDataPattern
        when (typeSlotEvent.propertySlotEvent) {
            PropertySlotEvent.DEFAULT_SLOT -> {
                openSlotLogic(interstitialTimeoutMillis = interstitialTimeoutMillis, typeSlotEvent = typeSlotEvent)
            }
            PropertySlotEvent.KIDS_SLOT -> {
                badSlot(badSlotCause = BadSlotCause.UNAVAILABLE, blockPalace = BlockPalace.PRE)
            }
            PropertySlotEvent.DEMO_SLOT -> {
                badSlot(badSlotCause = BadSlotCause.DEMO, blockPalace = BlockPalace.PRE)
            }
            PropertySlotEvent.ARCHIVE_SLOT -> {
                openSlotLogic(interstitialTimeoutMillis = interstitialTimeoutMillis, typeSlotEvent = typeSlotEvent)
            }
            PropertySlotEvent.VOD_SLOT -> {
                openSlotLogic(interstitialTimeoutMillis = interstitialTimeoutMillis, typeSlotEvent = typeSlotEvent)
            }
            PropertySlotEvent.KIDS_ARCHIVE -> {
                badSlot(badSlotCause = BadSlotCause.UNAVAILABLE, blockPalace = BlockPalace.PRE)
            }
            PropertySlotEvent.DEMO_ARCHIVE -> {
                badSlot(badSlotCause = BadSlotCause.DEMO, blockPalace = BlockPalace.PRE)
            }
            else -> {}
        }
    }
}
