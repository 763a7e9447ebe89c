/*
 * Runs the pause ad slot by reusing an ad player that CacheStore has already cached, instead of
 * loading a new one. initZenreFen stores the slot pattern, then routes by slot property either to
 * openSlotLogic or straight to badSlot. openSlotLogic checks subscription, WebView and timeouts,
 * and only then hands a fully cached player to recordAdPlayer and starts it. After that, playing
 * states reported through onPlayingStateChange show the ad container on start and hide it on Done
 * or Error. The isInitialed flag links the two phases.
 */
package ru.alnera.ads.slots.zenrefen

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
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

internal class ZenreFenManager(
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
    appCompatActivity,
    adsMainScope,
    repositoryManager,
    videoAdContainer,
    language,
    cacheStore,
    BlockPalace.PAUSE,
    adsLabel,
    adsButton,
    disableButtonListener
) {

    override fun onAdIndexFilled() {}

    /**
     * Only the Done cache state matters here. It tells recordAdPlayer the cached player can play,
     * and every other cache state is ignored.
     */
    override fun onCacheStateChange(cacheState: AdState.CacheState) {
        if (cacheState is AdState.CacheState.Done) {
            recordAdPlayer.readyToPlay()
        }
    }

    /**
     * This slot offers no showcase blocks, so that load always returns an empty list.
     */
    override suspend fun loadVitrinaAdsFromSlot(): List<FullScreenBlock> {
        return emptyList()
    }

    /**
     * Ads come from the repository's non-targeted source, and its nullable flow is returned as is.
     */
    override suspend fun loadAdsFromSlot(): Flow<List<FullScreenBlock>>? {
        return repositoryManager.getNotTargetAds()
    }

    /**
     * Holds default values until initZenreFen replaces it. openSlotLogic reads its video timeout,
     * so a call made before initZenreFen uses these defaults.
     */
    private var zenreFenDataPattern = PostRollDataPattern()

    init {
        // Следим за состоянием кэшированного плеера
        managerScope.launch {
            // The cached player is read once, when the coroutine starts. If it is null then,
            // nothing is collected, and a player cached later is not observed here.
            cacheStore.cacheAdPlayer?.playerState?.currentState?.collect { state ->
                if (state is AdState.CacheState) {
                    this@ZenreFenManager.onCacheStateChange(state)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order, each failure reporting its own cause: an active subscription
     * gives SUBSCRIPTION, and a missing WebView gives NOT_WEB_VIEW. If no player is cached, the
     * slot counts as good but nothing plays.
     */
    override fun openSlotLogic(interstitialTimeoutMillis: Int, typeSlotEvent: TypeSlotEvent?) {
        currentNameState = "IDLE_NAME"

        if (!SharedPref.loadSubscription(appCompatActivity = appCompatActivity)) {
            if (WebViewValidator.isWebViewAvailable(context = appCompatActivity.applicationContext)) {
                val adPlayer = cacheStore.cacheAdPlayer

                if (adPlayer != null) {
                    val isInterstitial = TypeSdk.isInterstitialSdk(adPlayer.fullScreenBlock.typeSdk)

                    // Because && binds tighter than ||, each player is checked only against its
                    // own timeout. An interstitial SDK uses the caller's
                    // interstitialTimeoutMillis, and any other SDK uses the pattern's
                    // videoAdTimeoutMill. For example, an interstitial player whose timeout has
                    // not passed gives badSlot(TIMEOUT).
                    if (isInterstitial && Timeout.hasInterstitialTimeoutPassed(interstitialTimeoutMillis) ||
                        !isInterstitial && Timeout.hasVideoAdTimeoutPassed(zenreFenDataPattern.videoAdTimeoutMill)
                    ) {
                        // A player that is still caching still yields goodSlot but is not started.
                        // isInitialed then stays false, so its playing states are ignored.
                        if (adPlayer.playerState.currentState.value is AdState.CacheState.Done) {
                            recordAdPlayer.installPlayer(adPlayer, alreadyCached = true)
                            // The flag is set before START so that onPlayingStateChange accepts
                            // the states this start produces.
                            isInitialed = true
                            adPlayer.dataSlot = dataSlot
                            adPlayer.setActionPlayer(PlayerAction.START, BlockPalace.PAUSE)
                        }
                        goodSlot(BlockPalace.PAUSE)
                    } else {
                        badSlot(BadSlotCause.TIMEOUT, BlockPalace.PAUSE)
                    }
                } else {
                    goodSlot(BlockPalace.PAUSE)
                }
            } else badSlot(BadSlotCause.NOT_WEB_VIEW, BlockPalace.PAUSE)
        } else badSlot(BadSlotCause.SUBSCRIPTION, BlockPalace.PAUSE)
    }

    /**
     * The flag is true from the moment openSlotLogic starts a cached player until that player
     * reports Done or Error. While it is false, onPlayingStateChange does nothing.
     */
    private var isInitialed = false

    override fun onPlayingStateChange(playingState: AdState.PlayingState) {
        if (isInitialed) {
            AdsLogger.i("ads_PAUSE_roll_manager", "playingState: $playingState")
            when (playingState) {
                is AdState.PlayingState.Done -> {
                    endToPlaying()
                }

                is AdState.PlayingState.Error -> {
                    endToPlaying()
                }

                is AdState.PlayingState.Idle,
                is AdState.PlayingState.Pause -> {
                    // unused
                }

                is AdState.PlayingState.StartPlaying -> {
                    changeState(NextPlayAdManagerState())
                    // The call is posted to the main looper so that the view changes run on the
                    // main thread, whichever thread delivers the state.
                    Handler(Looper.getMainLooper()).post { showAdContainer() }
                }

                is AdState.PlayingState.Resume -> {
                    changeState(NextPlayAdManagerState())
                }

                is AdState.PlayingState.Event -> {
                    // unused
                }

                is AdState.PlayingState.CallStartToPlaying -> {
                    // CallStartToPlaying moves the manager to the ready state. The container is
                    // shown only later, on StartPlaying.
                    changeState(NextReadyAdManagerState())
                }
            }
        }
    }

    private fun endToPlaying() {
        // The flag is cleared before the hide is posted, so any states the player reports
        // afterwards are ignored.
        isInitialed = false
        Handler(Looper.getMainLooper()).post { hideAdContainer() }
    }

    /**
     * The playing player is dropped and the container is emptied and hidden. Only then is the end
     * state set, with hasFindFullScreenBlock true.
     */
    fun hideAdContainer() {
        recordAdPlayer.dropPlayingPlayer()
        videoAdContainer?.let { view ->
            view.visibility = View.GONE
            view.removeAllViews()
        }

        changeState(NextEndAdManagerState(hasFindFullScreenBlock = true))
    }

    /**
     * The container is cleared first so that it holds only the current ad view. Nothing is shown
     * when either videoAdContainer or recordAdPlayer.adContainer is null.
     */
    fun showAdContainer() {
        videoAdContainer?.let { view ->
            view.visibility = View.VISIBLE
            view.removeAllViews()
            recordAdPlayer.adContainer?.let { adContainer ->
                adContainer.bringToFront(
                    isNeedToDisable = zenreFenDataPattern.showDisableAdsButton,
                    label = adsLabel,
                    btn = adsButton
                )
                adContainer.buttonDisableAds
                    ?.setOnClickListener { clickedView -> onDisableAdsClick(clickedView) }

                view.addView(adContainer.adView)
            }
        }
    }

    /**
     * The flag passed on is the negation of isVitrina.
     */
    private fun onDisableAdsClick(it: View) {
        disableAdsClick(
            isNotVitrina = !isVitrina,
            v = it
        )
    }

    fun initZenreFen(
        zenreFenDataPattern: PostRollDataPattern,
        interstitialTimeoutMillis: Int,
        typeSlotEvent: TypeSlotEvent.ZenreFen
    ) {
        // The pattern is stored before any routing so that openSlotLogic reads this slot's video
        // timeout and disable-button setting rather than the defaults.
        this.zenreFenDataPattern = zenreFenDataPattern

        val event = typeSlotEvent.propertySlotEvent

        // Kids slots report UNAVAILABLE and demo slots report DEMO. Any other property reports
        // neither a good slot nor a bad slot.
        when (event) {
            PropertySlotEvent.VOD_SLOT,
            PropertySlotEvent.ARCHIVE_SLOT,
            PropertySlotEvent.DEFAULT_SLOT -> {
                openSlotLogic(interstitialTimeoutMillis)
            }

            PropertySlotEvent.KIDS_SLOT,
            PropertySlotEvent.KIDS_ARCHIVE -> {
                badSlot(BadSlotCause.UNAVAILABLE, BlockPalace.PAUSE)
            }

            PropertySlotEvent.DEMO_SLOT,
            PropertySlotEvent.DEMO_ARCHIVE -> {
                badSlot(BadSlotCause.DEMO, BlockPalace.PAUSE)
            }

            else -> {}
        }
    }
}
