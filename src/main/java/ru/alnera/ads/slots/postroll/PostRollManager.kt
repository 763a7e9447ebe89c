/*
 * Runs the post-roll ad slot: when a slot opens it checks the subscription, WebView availability,
 * the pattern's enable flag and the timeouts, then either starts an already cached player or
 * reports the slot as good or bad. initPostRoll stores the pattern that openSlotLogic and
 * showAdContainer read afterwards, so it must come first. Once a cached player is started,
 * isInitialed lets onPlayingStateChange act on its playback states. These states move the manager
 * state, show the video container when playback starts and clear it when playback finishes or
 * fails.
 */
package ru.alnera.ads.slots.postroll

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import valvovia.cache.CacheCollector
import ru.alnera.ads.RepositoryManager
import ru.alnera.ads.ad.loaders.base.PlayerAction
import ru.alnera.ads.ad.players.base.AdState
import ru.alnera.ads.events.typeslot.PropertySlotEvent
import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.models.patterns.slotsPatterns.PostRollDataPattern
import ru.alnera.ads.slots.CacheStore
import ru.alnera.ads.slots.base.AdsManager
import ru.alnera.ads.slots.base.managerstate.NextEndAdManagerState
import ru.alnera.ads.slots.base.managerstate.NextPlayAdManagerState
import ru.alnera.ads.slots.base.managerstate.NextReadyAdManagerState
import ru.alnera.ads.statistic.enums.BadSlotCause
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.utils.AdsLogger
import ru.alnera.ads.utils.SharedPref
import ru.alnera.ads.utils.Timeout
import ru.alnera.ads.utils.TypeSdk
import ru.alnera.ads.utils.WebViewValidator

/**
 * Manages the lifecycle and state of post-roll advertisements.
 *
 * This class extends [AdsManager] and is responsible for initializing, loading, playing, and managing
 * post-roll ad slots within a video player context. It handles state changes, ad playback logic,
 * and event processing related to post-roll advertisements.
 *
 * @param appCompatActivity The hosting activity for ad operations.
 * @param adsMainScope The coroutine scope for managing ad lifecycle tasks.
 * @param repositoryManager Manages ad data repositories.
 * @param videoAdContainer Container for video ads.
 * @param language Language for ad content.
 * @param cacheStore Cache for ad elements.
 * @param adsLabel Label for the ads.
 * @param adsButton Button label for the ads.
 * @param disableButtonListener Listener for the disable button.
 */
class PostRollManager(
    appCompatActivity: AppCompatActivity,
    adsMainScope: CoroutineScope,
    repositoryManager: RepositoryManager,
    videoAdContainer: RelativeLayout?,
    language: String,
    cacheStore: CacheStore,
    adsLabel: String,
    adsButton: String,
    disableButtonListener: View.OnClickListener,
) : AdsManager(
    appCompatActivity = appCompatActivity,
    adsMainScope = adsMainScope,
    repositoryManager = repositoryManager,
    videoAdContainer = videoAdContainer,
    language = language,
    cacheStore = cacheStore,
    blockPalace = BlockPalace.POST,
    adsLabel = adsLabel,
    adsButton = adsButton,
    disableButtonListener = disableButtonListener,
) {
    /**
     * Set only after openSlotLogic hands a fully cached player to recordAdPlayer and starts it,
     * and cleared by endToPlaying; while false every playing state is ignored.
     */
    private var isInitialed = false

    init {
        // Launched at construction on managerScope, so cache collection runs for this manager
        // whether or not a slot is ever opened.
        managerScope.launch {
            CacheCollector(cacheStore = cacheStore, adsManager = this@PostRollManager).collect()
        }
    }

    /**
     * Starts as a default pattern and is replaced by initPostRoll, so openSlotLogic called
     * directly reads the default flags and timeout.
     */
    private var postRollDataPattern = PostRollDataPattern()

    /**
     * Post-roll takes its blocks from the repository's non-targeted ads, with no showcase blocks.
     */
    override suspend fun loadAdsFromSlot(): Flow<List<FullScreenBlock>>? = repositoryManager.getNotTargetAds()

    override suspend fun loadVitrinaAdsFromSlot(): List<FullScreenBlock> = emptyList()

    override fun onPlayingStateChange(playingState: AdState.PlayingState) {
        // Filters out late or stray states, for example a Done arriving after endToPlaying already
        // cleared the flag.
        if (isInitialed) {
            AdsLogger.i("ads_POST_roll_manager", "playingState: $playingState")
            when (playingState) {
                is AdState.PlayingState.Idle -> {
                }

                is AdState.PlayingState.StartPlaying -> {
                    // StartPlaying both moves the manager into the playing state and shows the ad
                    // view.
                    changeState(NextPlayAdManagerState())
                    // Posted to the main looper so the container's views are changed on the UI
                    // thread, whatever thread delivered the state.
                    Handler(Looper.getMainLooper()).post { showAdContainer() }
                }

                is AdState.PlayingState.Pause -> {
                }

                is AdState.PlayingState.Resume -> {
                    // Resume moves back into the playing state but does not touch the container,
                    // which is still showing.
                    changeState(NextPlayAdManagerState())
                }

                is AdState.PlayingState.Event -> {
                }

                is AdState.PlayingState.CallStartToPlaying -> changeState(
                    NextReadyAdManagerState(),
                )

                is AdState.PlayingState.Done -> endToPlaying()

                is AdState.PlayingState.Error -> endToPlaying()
            }
        }
    }

    private fun endToPlaying() {
        // Cleared before the cleanup is posted, so playing states that arrive meanwhile are
        // dropped and the end logic runs once per start.
        isInitialed = false
        Handler(Looper.getMainLooper()).post { handlePlayingEnd() }
    }

    override fun onCacheStateChange(cacheState: AdState.CacheState) {}

    override fun onAdIndexFilled() {}

    fun initPostRoll(
        postRollDataPattern: PostRollDataPattern,
        interstitialTimeoutMillis: Int,
        typeSlotEvent: TypeSlotEvent.PostRoll,
    ) {
        this.postRollDataPattern = postRollDataPattern
        // All slot kinds open normally except the two demo kinds, which are reported as bad with
        // the DEMO cause; any other value does nothing.
        when (typeSlotEvent.propertySlotEvent) {
            PropertySlotEvent.VOD_SLOT -> openSlotLogic(interstitialTimeoutMillis)

            PropertySlotEvent.ARCHIVE_SLOT -> openSlotLogic(interstitialTimeoutMillis)

            PropertySlotEvent.DEFAULT_SLOT -> openSlotLogic(interstitialTimeoutMillis)

            PropertySlotEvent.KIDS_SLOT -> openSlotLogic(interstitialTimeoutMillis)

            PropertySlotEvent.DEMO_SLOT -> badSlot(BadSlotCause.DEMO, BlockPalace.POST)

            PropertySlotEvent.KIDS_ARCHIVE -> openSlotLogic(interstitialTimeoutMillis)

            PropertySlotEvent.DEMO_ARCHIVE -> badSlot(BadSlotCause.DEMO, BlockPalace.POST)

            else -> {}
        }
    }

    override fun openSlotLogic(
        interstitialTimeoutMillis: Int,
        typeSlotEvent: TypeSlotEvent?,
    ) {
        // Resets the state name before the checks, so every outcome below starts from the idle
        // name.
        currentNameState = "IDLE_NAME"
        // Only an explicit false result goes on; any other result reports the slot as bad with the
        // SUBSCRIPTION cause.
        if (SharedPref.loadSubscription(appCompatActivity) == false) {
            val appContext = appCompatActivity.applicationContext
            if (WebViewValidator.isWebViewAvailable(appContext)) {
                if (postRollDataPattern.postRollEnabled) {
                    val cacheAdPlayer = cacheStore.cacheAdPlayer
                    if (cacheAdPlayer != null) {
                        // The block's SDK type picks which timeout applies: an interstitial block
                        // checks interstitialTimeoutMillis, any other block checks the pattern's
                        // videoAdTimeoutMill.
                        val isNewInterstitial = TypeSdk.isInterstitialSdk(cacheAdPlayer.fullScreenBlock.typeSdk)
                        if ((isNewInterstitial && Timeout.hasInterstitialTimeoutPassed(interstitialTimeoutMillis)) ||
                            (!isNewInterstitial && Timeout.hasVideoAdTimeoutPassed(postRollDataPattern.videoAdTimeoutMill))
                        ) {
                            // A player whose cache has not reached Done is not started and
                            // isInitialed stays false, yet the slot is still reported as good
                            // below.
                            if (cacheAdPlayer.playerState.currentState.value is AdState.CacheState.Done) {
                                recordAdPlayer.installPlayer(cacheAdPlayer, true)
                                isInitialed = true
                                // The slot data is given to the player before the START action, so
                                // the player already has it once playback begins.
                                cacheAdPlayer.dataSlot = this.dataSlot
                                cacheAdPlayer.setActionPlayer(
                                    PlayerAction.START,
                                    BlockPalace.POST,
                                )
                            }
                            goodSlot(BlockPalace.POST)
                        } else {
                            badSlot(BadSlotCause.TIMEOUT, BlockPalace.POST)
                        }
                    } else {
                        // With nothing cached the slot still counts as good, though no playback
                        // starts.
                        goodSlot(BlockPalace.POST)
                    }
                } else {
                    badSlot(BadSlotCause.UNAVAILABLE, BlockPalace.POST)
                }
            } else {
                badSlot(BadSlotCause.NOT_WEB_VIEW, BlockPalace.POST)
            }
        } else {
            badSlot(BadSlotCause.SUBSCRIPTION, BlockPalace.POST)
        }
    }

    /**
     * Clears the container before adding the ad view, so it holds only the current ad; with no
     * container or no ad container nothing is shown.
     */
    private fun showAdContainer() {
        videoAdContainer?.let { container ->
            container.visibility = View.VISIBLE
            container.removeAllViews()
            recordAdPlayer.adContainer?.let { adContainer ->
                adContainer.bringToFront(
                    postRollDataPattern.showDisableAdsButton,
                    adsLabel,
                    adsButton,
                )
                // The disable-ads button is wired each time the ad is shown, using the shared
                // disable-ads handler.
                adContainer.buttonDisableAds?.setOnClickListener {
                    disableAdsClick(!isVitrina, it)
                }
                container.addView(adContainer.adView)
            }
        }
    }

    /**
     * Drops the playing player, hides and empties the container, and then changes state, so the
     * end state is only reached after the view is cleared.
     */
    private fun handlePlayingEnd() {
        recordAdPlayer.dropPlayingPlayer()
        videoAdContainer?.let { container ->
            container.visibility = View.GONE
            container.removeAllViews()
        }
        changeState(NextEndAdManagerState(true))
    }
}
