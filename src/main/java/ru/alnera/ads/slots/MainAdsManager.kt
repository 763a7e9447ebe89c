/*
 * Routes the app's slot requests to five slot managers and merges their progress into two shared
 * flows. openSlot records the slot type and its channel data, hands the data to the repository and
 * opens the matching manager. The manager's init then runs on the main thread, through a y60 job
 * or, for mid-rolls, the stored pattern. Collectors started in init turn every manager's PlayState
 * into START and every EndAdManagerState into CLOSED followed by SlotHasClosed. Mid-rolls take two
 * steps: tryToOpenMidrolls decides whether the channel has them, then each manifest passed to
 * setManifest may start a break. All managers share one CacheStore, which is also fed from the
 * repository's ads that need no targeting.
 */
package ru.alnera.ads.slots

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.alnera.ads.RepositoryManager
import ru.alnera.ads.banners.BannersManager
import ru.alnera.ads.events.StandaloneEvent
import ru.alnera.ads.events.typeslot.PropertySlotEvent
import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.patterns.slotsPatterns.BraviVioDataPattern
import ru.alnera.ads.slots.base.AdsManager
import ru.alnera.ads.slots.base.managerstate.EndAdManagerState
import ru.alnera.ads.slots.base.managerstate.PlayState
import ru.alnera.ads.slots.base.standalonestate.StandaloneState
import ru.alnera.ads.slots.bravivio.BraviVioManager
import ru.alnera.ads.slots.exitroll.ExitRollManager
import ru.alnera.ads.slots.postroll.PostRollManager
import ru.alnera.ads.slots.preroll.PreRollManager
import ru.alnera.ads.slots.zenrefen.ZenreFenManager
import ru.alnera.ads.statistic.AdsReporter
import ru.alnera.ads.statistic.enums.BadSlotCause
import ru.alnera.ads.utils.AdsLogger
import ru.alnera.ads.utils.SharedPref
import valvovia.y60.ExitRollInitJob
import valvovia.y60.PostRollInitJob
import valvovia.y60.PreRollInitJob
import valvovia.y60.ZenreFenInitJob

/**
 * Holds one manager per slot type, opens and closes their slots and turns their states into
 * standalone states and events. Without an activity no manager exists and nothing opens.
 */
class MainAdsManager(
    private val appCompatActivity: AppCompatActivity?,
    val repositoryManager: RepositoryManager,
    language: String,
    containerVideo: RelativeLayout?,
    private val placeAdContainer: ViewGroup,
    adsLabel: String,
    adsButton: String
) {
    /**
     * This class and every manager run under this scope, since each manager's scope is a child of
     * it. SupervisorJob keeps one failing child from cancelling the rest. The default dispatcher
     * is IO, so UI work switches to Main explicitly.
     */
    private val adsMainScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Has no replay and no buffer, so emit suspends until the shareIn collector below has taken
     * the value.
     */
    private val _eventSharedFlow = MutableSharedFlow<StandaloneEvent>()
    private val _standaloneStateFlow = MutableSharedFlow<StandaloneState>()

    /**
     * Shared eagerly with no replay. An event emitted while the app is not collecting is lost, and
     * a late subscriber sees only later events.
     */
    val eventSharedFlow: SharedFlow<StandaloneEvent> =
        _eventSharedFlow.shareIn(adsMainScope, SharingStarted.Eagerly, 0)

    val standaloneStateFlow: SharedFlow<StandaloneState> =
        _standaloneStateFlow.shareIn(adsMainScope, SharingStarted.Eagerly, 0)

    /**
     * The init lambdas read this when a slot ends. So if another slot opened in between,
     * SlotHasClosed carries the property of the newer slot.
     */
    var currentDataSlot: DataSlot = DataSlot(PropertySlotEvent.IDLE_SLOT)

    /**
     * The slot type last opened; it is reported with the playing state.
     */
    var typeSlotEvent: TypeSlotEvent = TypeSlotEvent.PreRoll(PropertySlotEvent.IDLE_SLOT)
        private set

    /**
     * Read from the repository's current value on each access, so each open uses the timeout in
     * force at that moment.
     */
    val interstitialTimeoutMillis: Int
        get() = repositoryManager.interstitialTimeoutFlowMillis.value

    /**
     * Kept by initBannersLogic. While it is null, setVisibleBanners does nothing.
     */
    private var bannerAdLayout: ViewGroup? = null

    /**
     * The disable-ads button closes the ad and tells the app, which offers the subscription.
     */
    private val disableButtonListener = View.OnClickListener {
        // This acts on the slot last opened, whichever manager's button was pressed.
        closeSlot(typeSlotEvent)
        emitStandaloneEvent(StandaloneEvent.DisableAdsClick)
    }

    /**
     * One cache, given to every manager and fed by the ahead-caching in init.
     */
    internal val cacheStore = CacheStore(appCompatActivity, language, repositoryManager)

    /**
     * Each manager exists only with an activity. Otherwise it is null, and every call on it below
     * is skipped through ?.
     */
    private val preRollManager = appCompatActivity?.let {
        PreRollManager(it, adsMainScope, repositoryManager, language, containerVideo, cacheStore, adsLabel, adsButton, disableButtonListener)
    }
    private val postRollManager = appCompatActivity?.let {
        PostRollManager(it, adsMainScope, repositoryManager, containerVideo, language, cacheStore, adsLabel, adsButton, disableButtonListener)
    }
    private val exitRollManager = appCompatActivity?.let {
        ExitRollManager(it, adsMainScope, repositoryManager, containerVideo, language, cacheStore, adsLabel, adsButton, disableButtonListener)
    }
    private val zenreFenManager = appCompatActivity?.let {
        ZenreFenManager(it, adsMainScope, repositoryManager, containerVideo, language, cacheStore, adsLabel, adsButton, disableButtonListener)
    }
    /**
     * This one is internal so module code can reach the mid-roll manager directly.
     */
    internal val braviVioManager = appCompatActivity?.let {
        BraviVioManager(it, adsMainScope, repositoryManager, containerVideo, language, cacheStore, adsLabel, adsButton, disableButtonListener)
    }

    /**
     * Set by tryToOpenMidrolls when the channel has mid-roll blocks.
     */
    private var midrollsEnabled = false
    /**
     * The pending mid-roll check, kept so that a newer check can cancel it.
     */
    private var midrollsJob: Job? = null

    init {
        // Pairs each manager with a lambda that builds its TypeSlotEvent only when a slot ends.
        // The property therefore comes from currentDataSlot at that moment.
        listOf(
            preRollManager to { TypeSlotEvent.PreRoll(currentDataSlot.propertySlotEvent) },
            postRollManager to { TypeSlotEvent.PostRoll(currentDataSlot.propertySlotEvent) },
            exitRollManager to { TypeSlotEvent.ExitRoll(currentDataSlot.propertySlotEvent) },
            zenreFenManager to { TypeSlotEvent.ZenreFen(currentDataSlot.propertySlotEvent) },
            braviVioManager to { TypeSlotEvent.BraviVio(currentDataSlot.propertySlotEvent) }
        ).forEach { (manager, slot) ->
            manager?.let { adsManager ->
                adsMainScope.launch {
                    // Collects for the whole life of the scope. States other than PlayState and
                    // EndAdManagerState pass through unreported.
                    adsManager.managerCurrentState.currentState.collect { state ->
                        when (state) {
                            is PlayState -> _standaloneStateFlow.emit(StandaloneState.START)
                            is EndAdManagerState -> {
                                // CLOSED is emitted before SlotHasClosed, so a subscriber of both
                                // flows sees the state change first.
                                _standaloneStateFlow.emit(StandaloneState.CLOSED)
                                _eventSharedFlow.emit(StandaloneEvent.SlotHasClosed(slot()))
                            }
                        }
                    }
                }
            }
        }
        // Ads that need no targeting are cached ahead for the post-, exit- and pause-rolls.
        adsMainScope.launch {
            // When getNotTargetAds gives no flow, nothing is cached ahead. Otherwise each emitted
            // list goes to the cache store.
            repositoryManager.getNotTargetAds()?.collect { cacheStore.cacheAdsForMainAdsManager(it) }
        }
    }

    fun emitStandaloneEvent(event: StandaloneEvent) {
        // Fire-and-forget: the caller does not suspend. Events from separate calls run in separate
        // coroutines on IO, so they may reach subscribers in either order.
        adsMainScope.launch { _eventSharedFlow.emit(event) }
    }

    fun isNeedSendVitrinaOnChannel(channelId: Int): Boolean =
        repositoryManager.isNeedSendVitrinaOnChannel(channelId)

    /**
     * Opens the slot; its y60 init job reads the slot's pattern and inits the manager on the main thread.
     */
    fun openSlot(typeSlotEvent: TypeSlotEvent, config: DataSlot) {
        AdsLogger.i("ads_main_manager", "open slot $typeSlotEvent on ${config.channelId}")
        // Recorded before any manager opens, so the disable button and the close events refer to
        // this slot.
        this.typeSlotEvent = typeSlotEvent
        currentDataSlot = config
        // The repository receives the slot before any init coroutine starts.
        repositoryManager.setDataSlot(config)
        // In every branch the manager's openSlot runs at once on the caller's thread. It resets
        // the block index and vitrina flags and moves the manager to the prepare state. Only then
        // does the init run in a coroutine.
        when (typeSlotEvent) {
            is TypeSlotEvent.PreRoll -> preRollManager?.let { manager ->
                manager.openSlot(config)
                adsMainScope.launch(Dispatchers.Main) {
                    // Only the pre-roll starts loading its own blocks here, ahead of its init job;
                    // the other branches do not call startLoading.
                    manager.startLoading()
                    PreRollInitJob(manager, this@MainAdsManager, typeSlotEvent).execute()
                }
            }

            is TypeSlotEvent.PostRoll -> postRollManager?.let { manager ->
                manager.openSlot(config)
                adsMainScope.launch(Dispatchers.Main) {
                    PostRollInitJob(manager, this@MainAdsManager, typeSlotEvent).execute()
                }
            }

            is TypeSlotEvent.ExitRoll -> exitRollManager?.let { manager ->
                manager.openSlot(config)
                adsMainScope.launch(Dispatchers.Main) {
                    ExitRollInitJob(manager, this@MainAdsManager, typeSlotEvent).execute()
                }
            }

            is TypeSlotEvent.ZenreFen -> zenreFenManager?.let { manager ->
                manager.openSlot(config)
                adsMainScope.launch(Dispatchers.Main) {
                    ZenreFenInitJob(manager, this@MainAdsManager, typeSlotEvent).execute()
                }
            }

            is TypeSlotEvent.BraviVio -> braviVioManager?.let { manager ->
                manager.openSlot(config)
                adsMainScope.launch {
                    // Without a stored pattern, a default BraviVioDataPattern is used. The
                    // repository read runs on IO and the init runs on Main.
                    val pattern = repositoryManager.getBraviVioPattern(config) ?: BraviVioDataPattern()
                    withContext(Dispatchers.Main) {
                        // Demo content ends the slot at once. Otherwise the slot opens only when
                        // there is no subscription, WebView is available and the pattern's lgType
                        // is LIME.
                        manager.initBraviVio(pattern, interstitialTimeoutMillis, typeSlotEvent)
                    }
                }
            }
        }
    }

    /**
     * The when has no else, so it relies on TypeSlotEvent being sealed. A new slot type must be
     * added both here and in openSlot.
     */
    private fun managerOf(typeSlotEvent: TypeSlotEvent): AdsManager? = when (typeSlotEvent) {
        is TypeSlotEvent.PreRoll -> preRollManager
        is TypeSlotEvent.PostRoll -> postRollManager
        is TypeSlotEvent.ExitRoll -> exitRollManager
        is TypeSlotEvent.ZenreFen -> zenreFenManager
        is TypeSlotEvent.BraviVio -> braviVioManager
    }

    fun closeSlot(typeSlotEvent: TypeSlotEvent) {
        // false is the isBackCall flag. The manager stops loading, closes its player, hides its
        // container and ends its state, which the init collector reports as CLOSED.
        managerOf(typeSlotEvent)?.closeRolls(false)
    }

    fun pause() {
        // Pauses every manager that exists, not only the one whose slot is open.
        listOf(preRollManager, postRollManager, exitRollManager, zenreFenManager, braviVioManager).forEach { it?.pause() }
    }

    fun resume() {
        // Resumes every existing manager, as pause does.
        listOf(preRollManager, postRollManager, exitRollManager, zenreFenManager, braviVioManager).forEach { it?.resume() }
    }

    fun forceUpdateAds() {
        repositoryManager.forceUpdateAds()
    }

    /**
     * The banners of the ads settings load into viewGroup as the settings come; without an activity
     * there are none.
     */
    fun initBannersLogic(viewGroup: ViewGroup) {
        bannerAdLayout = viewGroup
        // The layout is kept even without an activity, so visibility can still be set. Each call
        // builds a new BannersManager on the given view.
        val manager = appCompatActivity?.let { BannersManager(it, viewGroup) } ?: return
        adsMainScope.launch {
            // Each banner list the repository emits replaces the manager's data. A null flow sets
            // nothing.
            repositoryManager.getBannersAds()?.collect { manager.bannersData = it }
        }
    }

    fun setVisibleBanners(visibility: Int) {
        bannerAdLayout?.visibility = visibility
    }

    /**
     * A subscriber's banners stay hidden and the slot is reported as a subscription's.
     */
    fun showBanners(orientation: Int) {
        val activity = appCompatActivity ?: return
        // The subscription flag is read from SharedPref on every call.
        if (SharedPref.loadSubscription(activity)) {
            AdsReporter.reportBadSlotBanner(orientation, BadSlotCause.SUBSCRIPTION)
            setVisibleBanners(View.GONE)
        } else {
            AdsReporter.reportSlotBanner(orientation)
            setVisibleBanners(View.VISIBLE)
        }
    }

    /**
     * Mid-rolls follow the ad marks of the stream's manifest: a new break plays in the open mid-roll
     * slot when the channel's mid-rolls are on.
     */
    fun setManifest(manifest: Any?, playerPosition: Long) {
        AdsLogger.d("ads_main_manager", "manifest ${manifest?.javaClass?.simpleName} at $playerPosition")
        val manager = braviVioManager ?: return
        // isNewAdBreak runs first, so the break's key is stored even while mid-rolls are off. That
        // break will not start later once they turn on. startBreak also does nothing unless the
        // slot is open and no break is already playing.
        if (manager.isNewAdBreak(manifest) && midrollsEnabled) manager.startBreak()
    }

    /**
     * True from a break's start until its ad ends. False when there is no mid-roll manager.
     */
    fun isBravivioPlaying(): Boolean = braviVioManager?.isPlaying == true

    /**
     * Mid-rolls are on for a channel that allows them and has mid-roll blocks; the app hears
     * whether they are.
     */
    fun tryToOpenMidrolls(isKids: Boolean, channelId: Int, channelTz: Int, channelName: String) {
        // Sets the slot data without opening a slot, and only as kids or default. Later
        // SlotHasClosed events then carry this property.
        currentDataSlot = DataSlot(
            if (isKids) PropertySlotEvent.KIDS_SLOT else PropertySlotEvent.DEFAULT_SLOT,
            channelId,
            channelName,
            channelTz
        )
        // A local copy, so the check uses this channel's data even if currentDataSlot is replaced
        // meanwhile.
        val dataSlot = currentDataSlot
        // Off until the answer comes, so breaks seen in between are skipped.
        midrollsEnabled = false
        // the answer for a channel left before it came is dropped
        midrollsJob?.cancel()
        midrollsJob = adsMainScope.launch {
            // Both checks must pass: the repository must answer exactly true, and null counts as
            // no. A null flow, or one that completes without a value, gives an empty list. For
            // example, allow true with a first list of [] gives false.
            val enable = repositoryManager.allowShowBravivioOnThisChannel(channelId) == true &&
                repositoryManager.getAdsBravivioForChannel(dataSlot)?.firstOrNull().orEmpty().isNotEmpty()
            midrollsEnabled = enable
            // The app hears the answer either way. A check cancelled by a newer one emits nothing.
            emitStandaloneEvent(StandaloneEvent.BraviVioHasEnable(enable))
        }
    }
}
