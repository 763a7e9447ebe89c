/*
 * Runs the exit-roll ad slot. When a slot opens, it checks the subscription, WebView availability
 * and the ad-type timeout, and then reports either a bad slot with a cause or a good slot. For a
 * good slot it starts the cached player if that player's cache is done. Playing-state updates then
 * drive the manager state: start and resume move to the play state, call-start moves to the ready
 * state, and done or error hide the container and move to the end state. The isInitialed flag
 * makes these updates count only after this manager has installed and started a cached player, and
 * all view work is posted to the main looper.
 */
package ru.alnera.ads.slots.exitroll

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
import ru.alnera.ads.ad.players.base.BaseAdPlayer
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

internal class ExitRollManager(
    appCompatActivity: AppCompatActivity,
    adsMainScope: CoroutineScope,
    repositoryManager: RepositoryManager,
    videoAdContainer: RelativeLayout?,
    language: String,
    cacheStore: CacheStore,
    adsLabel: String,
    adsButton: String,
    disableButtonListener: View.OnClickListener
) : AdsManager(
    appCompatActivity,
    adsMainScope,
    repositoryManager,
    videoAdContainer,
    language,
    cacheStore,
    BlockPalace.EXIT,
    adsLabel,
    adsButton,
    disableButtonListener
) {
    /**
     * Set to true only when openSlotLogic installs and starts a cached player, and reset by
     * endToPlaying; while it is false, every playing-state update is ignored.
     */
    private var isInitialed = false

    init {
        // Cache preparation starts when the manager is built and runs asynchronously, so
        // cacheStore.cacheAdPlayer may still be null when openSlotLogic reads it; in that case the
        // slot is reported good and nothing plays.
        managerScope.launch {
            cacheStore.prepareCache(this@ExitRollManager)
        }
    }

    /**
     * Holds defaults until initExitRoll replaces it; its videoAdTimeoutMill is read by the timeout
     * check and its showDisableAdsButton is read when an ad starts.
     */
    private var exitRollDataPattern = PostRollDataPattern()

    override fun onPlayingStateChange(playingState: AdState.PlayingState) {
        if (isInitialed) {
            AdsLogger.i(
                "ads_EXIT_roll_manager",
                "playingState: $playingState"
            )
            // Done and Error both end playback the same way; Event, Idle and Pause change nothing.
            when (playingState) {
                is AdState.PlayingState.Done -> endToPlaying()
                is AdState.PlayingState.Error -> endToPlaying()
                is AdState.PlayingState.Event -> {}
                is AdState.PlayingState.Idle -> {}
                is AdState.PlayingState.Pause -> {}
                is AdState.PlayingState.Resume -> {
                    changeState(NextPlayAdManagerState())
                }
                is AdState.PlayingState.StartPlaying -> {
                    changeState(NextPlayAdManagerState())
                    // View changes are posted to the main looper because Android views may only be
                    // touched on the UI thread.
                    Handler(Looper.getMainLooper()).post {
                        videoAdContainer?.apply {
                            visibility = View.VISIBLE
                            // The container is cleared before the ad view is added, so it shows
                            // only the current ad.
                            removeAllViews()

                            recordAdPlayer.adContainer?.let { adContainer ->
                                adContainer.bringToFront(
                                    exitRollDataPattern.showDisableAdsButton,
                                    adsLabel,
                                    adsButton
                                )
                                adContainer.buttonDisableAds
                                    ?.setOnClickListener {
                                        // The first argument is the negation of isVitrina.
                                        disableAdsClick(!isVitrina, it)
                                    }
                                addView(adContainer.adView)
                            }
                        }
                    }
                }
                is AdState.PlayingState.CallStartToPlaying -> {
                    changeState(NextReadyAdManagerState())
                }
            }
        }
    }

    override fun onAdIndexFilled() {
        // No op
    }

    override fun onCacheStateChange(cacheState: AdState.CacheState) {
        // No op
    }

    fun initExitRoll(
        exitRollDataPattern: PostRollDataPattern,
        interstitialTimeoutMillis: Int,
        typeSlotEvent: TypeSlotEvent.ExitRoll
    ) {
        this.exitRollDataPattern = exitRollDataPattern
        // VOD, archive and default slots open the slot, kids variants report UNAVAILABLE, and demo
        // variants report DEMO; any other value reports neither a good nor a bad slot.
        when (typeSlotEvent.propertySlotEvent) {
            PropertySlotEvent.VOD_SLOT -> {
                openSlotLogic(interstitialTimeoutMillis)
            }

            PropertySlotEvent.ARCHIVE_SLOT -> {
                openSlotLogic(interstitialTimeoutMillis)
            }

            PropertySlotEvent.DEFAULT_SLOT -> {
                openSlotLogic(interstitialTimeoutMillis)
            }

            PropertySlotEvent.KIDS_SLOT -> {
                badSlot(BadSlotCause.UNAVAILABLE, BlockPalace.EXIT)
            }

            PropertySlotEvent.DEMO_SLOT -> {
                badSlot(BadSlotCause.DEMO, BlockPalace.EXIT)
            }

            PropertySlotEvent.KIDS_ARCHIVE -> {
                badSlot(BadSlotCause.UNAVAILABLE, BlockPalace.EXIT)
            }

            PropertySlotEvent.DEMO_ARCHIVE -> {
                badSlot(BadSlotCause.DEMO, BlockPalace.EXIT)
            }

            else -> {}
        }
    }

    override fun openSlotLogic(
        interstitialTimeoutMillis: Int,
        typeSlotEvent: TypeSlotEvent?
    ) {
        // The checks run in a fixed order and the first failure decides the cause: for example, a
        // subscribed user gets SUBSCRIPTION even when WebView is missing.
        currentNameState = "IDLE_NAME"
        if (!SharedPref.loadSubscription(appCompatActivity)) {
            if (WebViewValidator.isWebViewAvailable(appCompatActivity.applicationContext)) {
                val cachePlayer: BaseAdPlayer? = cacheStore.cacheAdPlayer

                // A missing cached player passes. Otherwise interstitial SDKs are checked against
                // interstitialTimeoutMillis and all other SDKs against videoAdTimeoutMill. For
                // example, a cached video player whose video timeout has not yet passed leads to a
                // TIMEOUT bad slot.
                if (cachePlayer == null || (
                            (TypeSdk.isInterstitialSdk(
                                cachePlayer.fullScreenBlock.typeSdk
                            ) && Timeout.hasInterstitialTimeoutPassed(interstitialTimeoutMillis))
                                    ||
                                    (!TypeSdk.isInterstitialSdk(
                                        cachePlayer.fullScreenBlock.typeSdk
                                    )
                                            && Timeout.hasVideoAdTimeoutPassed(
                                        exitRollDataPattern.videoAdTimeoutMill
                                    ))
                            )
                ) {
                    if (cachePlayer != null) {
                        // Only a player whose cache state is Done is started. If the cache is not
                        // done, the slot is still reported good, nothing plays, and isInitialed
                        // stays false.
                        if (cachePlayer.playerState.currentState.value is AdState.CacheState.Done) {
                            recordAdPlayer.installPlayer(cachePlayer, true)
                            isInitialed = true

                            // The slot data is attached before the START action, so the player has
                            // it from the start of playback.
                            cachePlayer.dataSlot = dataSlot
                            cachePlayer.setActionPlayer(PlayerAction.START, BlockPalace.EXIT)
                        }
                    }
                    goodSlot(BlockPalace.EXIT)
                } else {
                    badSlot(BadSlotCause.TIMEOUT, BlockPalace.EXIT)
                }
            } else {
                badSlot(BadSlotCause.NOT_WEB_VIEW, BlockPalace.EXIT)
            }
        } else {
            badSlot(BadSlotCause.SUBSCRIPTION, BlockPalace.EXIT)
        }
    }

    override suspend fun loadAdsFromSlot(): Flow<List<FullScreenBlock>>? {
        return repositoryManager.getNotTargetAds()
    }

    override suspend fun loadVitrinaAdsFromSlot(): List<FullScreenBlock> {
        return listOf()
    }

    private fun endToPlaying() {
        // The flag is cleared at once, before the posted block runs, so updates that arrive in
        // between are already ignored.
        isInitialed = false
        Handler(Looper.getMainLooper()).post {
            recordAdPlayer.dropPlayingPlayer()
            videoAdContainer?.apply {
                visibility = View.GONE
                removeAllViews()
            }
            // The end state is set only after the player has been dropped and the container
            // hidden.
            changeState(NextEndAdManagerState(true))
        }
    }
}
