/*
 * Wires a self-contained ad panel into a host activity. A RepositoryManager and a MainAdsManager
 * are built from the StandaloneFactory, and the layout's video container is attached to the
 * caller's ad container. Events, state and advertising data are exposed as shared flows. Property
 * initializers and the two init blocks run in declaration order, so the video container exists
 * before MainAdsManager receives it, and the collectors start only after the manager and the flows
 * exist. Lifecycle resume and pause are forwarded to the manager. Most setters write process-wide
 * AdsTuning fields or SharedPref rather than instance state.
 */
package ru.alnera.ads

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import alnera.ru.android_ads.R

import valvovia.adtasks.AdvertisingFlowCollector
import valvovia.adtasks.EventFlowCollector
import valvovia.adtasks.SendVitrinaOnMainThread
import valvovia.adtasks.StandaloneStateCollector

import ru.alnera.ads.enums.Lmt
import ru.alnera.ads.events.StandaloneEvent
import ru.alnera.ads.events.typeslot.PropertySlotEvent
import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.interfaces.AdPanel
import ru.alnera.ads.models.Advertising
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.slots.MainAdsManager
import ru.alnera.ads.slots.base.standalonestate.StandaloneState
import ru.alnera.ads.utils.AD_CATEGORY_CODE
import ru.alnera.ads.utils.AdsTuning
import ru.alnera.ads.utils.AdvertisingTool
import ru.alnera.ads.utils.LangStat
import ru.alnera.ads.utils.SharedPref

class StandaloneAd(
    standaloneFactory: StandaloneFactory
) : AdPanel {
    /**
     * May be null; then no layout is inflated, the video container is null, no lifecycle observer
     * is added and SharedPref writes are skipped.
     */
    private val appCompatActivity = standaloneFactory.appCompatActivity
    internal val repositoryManager = RepositoryManager(
        appCompatActivity = appCompatActivity,
        headers = standaloneFactory.headers,
        userTimeZone = standaloneFactory.userTimeZone,
        mainDomain = standaloneFactory.mainDomain
    )

    internal val _eventSharedFlow = MutableSharedFlow<StandaloneEvent>()

    internal val _standaloneStateFlow = MutableSharedFlow<StandaloneState>()

    private val advertisingTool = AdvertisingTool()
    private val _advertisingFlow = advertisingTool.advertisingFlow

    private val placeAdContainer = standaloneFactory.adContainer
    /**
     * Inflated with no parent, so the layout is attached nowhere on its own; only its video
     * container is added to the caller's container below.
     */
    @SuppressLint("InflateParams")
    private val rootAdContainer = appCompatActivity?.layoutInflater?.inflate(R.layout.ads_containers, null)
    private val videoAdContainer = rootAdContainer?.findViewById<RelativeLayout>(R.id.video_ad_container)

    /**
     * Runs before mainAdsManager is built, so the session exists and the video container is
     * already inside placeAdContainer when the manager gets it.
     */
    init {
        advertisingTool.generateSession()
        videoAdContainer?.let { placeAdContainer.addView(it) }
    }

    internal val mainAdsManager = MainAdsManager(
        appCompatActivity = appCompatActivity,
        repositoryManager = repositoryManager,
        language = standaloneFactory.language,
        containerVideo = videoAdContainer,
        placeAdContainer = placeAdContainer,
        adsLabel = standaloneFactory.adsLabel,
        adsButton = standaloneFactory.adsButton
    )

    /**
     * Eager sharing starts collecting the internal flow at construction on an IO scope; with
     * replay 0 a subscriber sees only events emitted after it subscribes.
     */
    val eventSharedFlow: SharedFlow<StandaloneEvent> = _eventSharedFlow.shareIn(
        scope = CoroutineScope(Dispatchers.IO),
        started = SharingStarted.Eagerly,
        replay = 0
    )

    val standaloneStateFlow: SharedFlow<StandaloneState> = _standaloneStateFlow.shareIn(
        scope = CoroutineScope(Dispatchers.IO),
        started = SharingStarted.Eagerly,
        replay = 0
    )
    /**
     * Returned as the advertising tool's own flow, not reshared like the two flows above.
     */
    val advertisingFlow: SharedFlow<Advertising> get() = _advertisingFlow

    companion object{
        /**
         * ON_RESUME and ON_PAUSE reach the same manager calls as the public resume and pause;
         * every other lifecycle event is ignored.
         */
        private fun StandaloneAd.handleLifecycleEvent(
            owner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> mainAdsManager.resume()
                Lifecycle.Event.ON_PAUSE -> mainAdsManager.pause()
                else -> Unit
            }
        }

        /**
         * Lives in the companion, so one mutable value is shared by all instances; it starts with
         * Lmt.RANDOM.
         */
        var advertising: Advertising = Advertising(
            appsflyerID = "00000000-0000-0000-0000-000000000000",
            lmt = Lmt.RANDOM
        )
    }

    private fun observeLifecycle() {
        appCompatActivity?.lifecycle?.addObserver(LifecycleEventObserver { source, event ->
            handleLifecycleEvent(source, event)
        })
    }

    /**
     * Placed after mainAdsManager and both shared flows so the collectors find them initialized;
     * each collector runs in its own IO scope.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch { mainAdsManager.StandaloneStateCollector(this@StandaloneAd) }
        CoroutineScope(Dispatchers.IO).launch { AdvertisingFlowCollector(mainAdsManager) }
        CoroutineScope(Dispatchers.IO).launch { EventFlowCollector() }
        observeLifecycle()
        advertisingTool.installAdvertising(appCompatActivity)
    }

    fun setLangStat(language: LangStat) {
        AdsTuning.language = language
    }

    fun setAdCategoryCode(adCategoryCode: String) {
        AD_CATEGORY_CODE = adCategoryCode
    }

    /**
     * Opens the roll's slot for the current channel; the ad views are already in the container
     * given to the factory, and isMuted sets the ads mute mode.
     */
    fun openRoll(typeSlotEvent: TypeSlotEvent, adContainer: ViewGroup?, isMuted: Boolean) {
        // Mute mode goes to global AdsTuning before the slot opens; the current data slot is
        // mutated in place with the roll's property and that same object is passed to openSlot.
        setMuteMode(isMuted)
        mainAdsManager.openSlot(
            typeSlotEvent,
            mainAdsManager.currentDataSlot.also { it.propertySlotEvent = typeSlotEvent.propertySlot }
        )
    }

    fun tryToOpenMidrolls(isKids: Boolean, channelId: Int, channelTz: Int, channelName: String) {
        mainAdsManager.tryToOpenMidrolls(isKids, channelId, channelTz, channelName)
    }

    /**
     * Saving is skipped without an activity; true closes all five slot types and hides banners,
     * while false only stores the flag and reopens nothing.
     */
    fun setSubscription(isSubscription: Boolean) {
        appCompatActivity?.let { act ->
            SharedPref.saveSubscription(act, isSubscription)
        }
        if (isSubscription) {
            closePostRoll()
            closeBraviVio()
            closePreRoll()
            closeZenreFen()
            closeExitRoll()
            setVisibleBanners(View.GONE)
        }
    }

    override fun closeExitRoll() =
        mainAdsManager.closeSlot(TypeSlotEvent.ExitRoll(PropertySlotEvent.IDLE_SLOT))

    override fun closeBraviVio() {
        // Unlike the other close methods, this replaces currentDataSlot with a fresh idle
        // DataSlot, so a later openRoll mutates a new slot rather than the previous one.
        mainAdsManager.currentDataSlot = DataSlot(PropertySlotEvent.IDLE_SLOT)
        mainAdsManager.closeSlot(TypeSlotEvent.BraviVio(PropertySlotEvent.IDLE_SLOT))
    }

    override fun closeZenreFen() =
        mainAdsManager.closeSlot(TypeSlotEvent.ZenreFen(PropertySlotEvent.IDLE_SLOT))

    override fun closePostRoll() =
        mainAdsManager.closeSlot(TypeSlotEvent.PostRoll(PropertySlotEvent.IDLE_SLOT))

    override fun closePreRoll() =
        mainAdsManager.closeSlot(TypeSlotEvent.PreRoll(PropertySlotEvent.IDLE_SLOT))

    fun onVitrinaEpgChange(channelId: Int, epgId: Long) {
        repositoryManager.onVitrinaEpgChange(channelId, epgId)
    }

    /**
     * Like the other AdsTuning setters, this writes a process-wide field, so every instance sees
     * the last value set by any of them.
     */
    fun setTimeDiff(timeDiff: Long) {
        AdsTuning.timeDiff = timeDiff
    }

    fun forceUpdateAds() {
        mainAdsManager.forceUpdateAds()
    }

    fun setTvMode(isTvMode: Boolean) {
        AdsTuning.tvMode = isTvMode
    }

    fun setAutoPaused(isPaused: Boolean) {
        AdsTuning.autoPaused = isPaused
    }

    fun setIsPremiumEnabled(isPremiumEnabled: Boolean) {
        AdsTuning.premiumEnabled = isPremiumEnabled
    }

    fun setPlayerFts(playerFts: Long) {
        AdsTuning.playerFts = playerFts
    }

    fun setMuteVitrina(isMuteVitrina: Boolean) {
        AdsTuning.muteVitrina = isMuteVitrina
    }

    fun setMuteNskDat(isMuteNsk: Boolean) {
        AdsTuning.muteNsk = isMuteNsk
    }

    fun setMuteMode(isMuteMode: Boolean) {
        AdsTuning.muteMode = isMuteMode
    }

    fun setLastQuality(quality: String) {
        appCompatActivity?.let { act ->
            SharedPref.saveLastQuality(act, quality)
        }
    }

    /**
     * Does nothing without an activity; otherwise it launches on IO with channelId as slotId,
     * channelName as nameSlot and channelTz as priority.
     */
    override fun openRollEvent(typeSlotEvent: TypeSlotEvent, channelId: Int, channelTz: Int, channelName: String) {
        appCompatActivity?.let {
            CoroutineScope(Dispatchers.IO).launch {
                SendVitrinaOnMainThread(
                    slotId = channelId,
                    typeSlotEvent = typeSlotEvent,
                    nameSlot = channelName,
                    priority = channelTz
                )
            }
        }
    }

    fun initBannersLogic(viewGroup: ViewGroup) {
        mainAdsManager.initBannersLogic(viewGroup)
    }

    fun setVisibleBanners(visibility: Int) {
        mainAdsManager.setVisibleBanners(visibility)
    }

    fun showBanners(orientation: Int) {
        mainAdsManager.showBanners(orientation)
    }

    fun setManifest(manifest: Any?, playerPosition: Long) {
        mainAdsManager.setManifest(manifest, playerPosition)
    }

    fun isBravivioPlaying() = mainAdsManager.isBravivioPlaying()

    fun getTypeSlotEvent() = mainAdsManager.typeSlotEvent

    /**
     * Same manager calls as the lifecycle handler, for callers that drive pausing themselves.
     */
    fun pause() {
        mainAdsManager.pause()
    }

    fun resume() {
        mainAdsManager.resume()
    }
}
