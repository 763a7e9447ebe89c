package ru.alnera.ads.slots.base

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.alnera.ads.RepositoryManager
import ru.alnera.ads.ad.loaders.base.AdLoader
import ru.alnera.ads.ad.loaders.base.AdLoaderFactory
import ru.alnera.ads.ad.loaders.base.AdLoaderListener
import ru.alnera.ads.ad.players.RecordAdPlayer
import ru.alnera.ads.ad.players.base.AdState
import ru.alnera.ads.ad.players.base.BaseAdPlayer
import ru.alnera.ads.enums.NskDatState
import ru.alnera.ads.events.typeslot.PropertySlotEvent
import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.slots.CacheStore
import ru.alnera.ads.slots.base.managerstate.ManagerCurrentState
import ru.alnera.ads.slots.base.managerstate.ManagerState
import ru.alnera.ads.slots.base.managerstate.NextEndAdManagerState
import ru.alnera.ads.slots.base.managerstate.NextPrepareAdManagerState
import ru.alnera.ads.slots.base.managerstate.Transition
import ru.alnera.ads.statistic.AdsReporter
import ru.alnera.ads.statistic.enums.BadSlotCause
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.statistic.enums.FailureType
import ru.alnera.ads.statistic.vitrina.VitrinaParamsData
import ru.alnera.ads.utils.AdsLogger

/**
 * Base of the slot managers. It loads the blocks of a slot one after the other until one gives an
 * ad, hands the loaded player to recordAdPlayer, and passes the player's states to the subclass.
 */
abstract class AdsManager(
    val appCompatActivity: AppCompatActivity,
    adsMainScope: CoroutineScope,
    val repositoryManager: RepositoryManager,
    val videoAdContainer: RelativeLayout?,
    val language: String,
    val cacheStore: CacheStore,
    val blockPalace: BlockPalace,
    val adsLabel: String,
    val adsButton: String,
    private val disableButtonListener: View.OnClickListener
) : AdLoaderListener<BaseAdPlayer> {

    /**
     * A child of the main ads scope, so one failing manager does not cancel the others.
     */
    val managerScope = CoroutineScope(adsMainScope.coroutineContext + SupervisorJob(adsMainScope.coroutineContext[Job]))

    val recordAdPlayer = RecordAdPlayer(blockPalace, managerScope)

    val managerCurrentState = ManagerCurrentState()

    var currentNameState: String = "IDLE_NAME"

    var dataSlot: DataSlot = DataSlot(PropertySlotEvent.IDLE_SLOT)

    var nskDatState: NskDatState = NskDatState.IDLE

    /**
     * Index of the block being loaded in the current block list.
     */
    var adIndex: Int = 0

    var isVitrina: Boolean = false

    /**
     * Set when the vitrina list held a single block, so that block alone fills the slot.
     */
    var aloneInTheVitrina: Boolean = false

    private var adsBlocks: List<FullScreenBlock> = emptyList()
    private var loader: AdLoader<BaseAdPlayer>? = null
    private var loadingJob: Job? = null

    init {
        managerScope.launch {
            recordAdPlayer.getPlayingStateFlow().collect { onPlayingStateChange(it) }
        }
        managerScope.launch {
            recordAdPlayer.getCacheStateFlow().collect { onCacheStateChange(it) }
        }
    }

    abstract fun openSlotLogic(interstitialTimeoutMillis: Int, typeSlotEvent: TypeSlotEvent? = null)

    /**
     * Called when every block of the current list was tried.
     */
    abstract fun onAdIndexFilled()

    abstract fun onPlayingStateChange(playingState: AdState.PlayingState)

    abstract fun onCacheStateChange(cacheState: AdState.CacheState)

    abstract suspend fun loadAdsFromSlot(): Flow<List<FullScreenBlock?>>?

    abstract suspend fun loadVitrinaAdsFromSlot(): List<FullScreenBlock?>?

    open fun isAllowNotTargetAds(): Boolean = true

    fun changeState(transition: Transition<out ManagerState>) {
        currentNameState = transition.finalState.nameState
        managerCurrentState.transition(transition)
    }

    /**
     * Opens the slot for dataSlot.
     */
    fun openSlot(dataSlot: DataSlot) {
        closeLoading()
        this.dataSlot = dataSlot
        adIndex = 0
        isVitrina = false
        aloneInTheVitrina = false
        changeState(NextPrepareAdManagerState())
    }

    /**
     * Loads the slot's own blocks one after the other; the first ad that is ready starts playing.
     */
    fun startLoading() {
        closeLoading()
        recordAdPlayer.readyStartAd()
        loadingJob = managerScope.launch {
            val blocks = loadAdsFromSlot()?.firstOrNull()
            loadAds(blocks, isVitrinaCall = false, vitrina = false)
        }
    }

    /**
     * Loads the vitrina blocks, from adIndex when isVitrinaCall continues an earlier list.
     */
    suspend fun loadAds(vitrinaBlocks: List<FullScreenBlock?>?, isVitrinaCall: Boolean = false) {
        loadAds(vitrinaBlocks, isVitrinaCall, vitrina = true)
    }

    private suspend fun loadAds(blocks: List<FullScreenBlock?>?, isVitrinaCall: Boolean, vitrina: Boolean) {
        adsBlocks = blocks?.filterNotNull() ?: emptyList()
        isVitrina = vitrina
        if (vitrina) aloneInTheVitrina = adsBlocks.size == 1
        if (!isVitrinaCall) adIndex = 0
        withContext(Dispatchers.Main) { loadBlock() }
    }

    /**
     * A cache error of the loaded player moves on to the next block.
     */
    fun loadAdsAfterBad() {
        managerScope.launch(Dispatchers.Main) {
            recordAdPlayer.dropCachePlayer(false)
            adIndex += 1
            loadBlock()
        }
    }

    fun isFreeQueue(): Boolean = loader == null

    /**
     * Plays an interstitial that was cached ahead; it is already loaded, so it starts once
     * installed.
     */
    fun installInterstitial(cacheAdPlayer: BaseAdPlayer) {
        isVitrina = false
        recordAdPlayer.installPlayer(cacheAdPlayer, true)
    }

    private suspend fun loadBlock() {
        val block = adsBlocks.getOrNull(adIndex)
        if (block == null) {
            loader = null
            onAdIndexFilled()
            return
        }
        val adLoader = AdLoaderFactory.build(
            appCompatActivity,
            dataSlot,
            adIndex,
            block,
            language,
            true,
            blockPalace,
            block.maxPrerollLengthMs
        )
        if (adLoader == null) {
            adIndex += 1
            loadBlock()
            return
        }
        loader = adLoader
        val vPaidUrl = repositoryManager.getVPaidUrl()?.firstOrNull()
        val socDem = repositoryManager.getSocDem(dataSlot.channelId)
        adLoader.loadAd(this, vPaidUrl, isVitrina, blockPalace, socDem)
    }

    override fun onLoaded(
        baseAdPlayer: BaseAdPlayer,
        fullScreenBlock: FullScreenBlock,
        adIndex: Int,
        isVitrina: Boolean,
        vitrinaParamsData: VitrinaParamsData
    ) {
        loader?.killLoadingTimer()
        loader = null
        AdsReporter.reportPositiveAnswer(fullScreenBlock, blockPalace, isVitrina, dataSlot, adIndex)
        baseAdPlayer.dataSlot = dataSlot
        recordAdPlayer.installPlayer(baseAdPlayer, false)
    }

    override fun onFailure(
        causeTitle: String,
        cause: String,
        fullScreenBlock: FullScreenBlock,
        failureType: FailureType,
        adIndex: Int,
        isVitrina: Boolean,
        vitrinaParamsData: VitrinaParamsData?
    ) {
        when (failureType) {
            FailureType.NO_AD -> AdsReporter.reportNegativeAnswer(
                fullScreenBlock, causeTitle, cause, blockPalace, isVitrina, dataSlot, vitrinaParamsData
            )

            else -> AdsReporter.reportErrorLoad(
                fullScreenBlock, causeTitle, cause, isVitrina, blockPalace, dataSlot, vitrinaParamsData
            )
        }
        // A failure of an earlier load that was already left behind changes nothing.
        if (adIndex != this.adIndex) return
        Handler(Looper.getMainLooper()).post {
            if (loader == null || adIndex != this.adIndex) return@post
            loader?.killLoadingTimer()
            this.adIndex += 1
            managerScope.launch(Dispatchers.Main) { loadBlock() }
        }
    }

    fun badSlot(badSlotCause: BadSlotCause, blockPalace: BlockPalace) {
        AdsLogger.e("ads_manager", "bad slot $blockPalace: $badSlotCause")
        AdsReporter.reportBadSlot(cacheStore.cacheAdPlayer != null, blockPalace, badSlotCause, dataSlot)
        closeLoading()
        recordAdPlayer.closeAds()
        changeState(NextEndAdManagerState(false))
    }

    fun goodSlot(blockPalace: BlockPalace) {
        AdsReporter.reportSlot(
            isAvailableAdsData = true,
            blockPalace = blockPalace,
            dataSlot = dataSlot,
            availableCacheAds = cacheStore.cacheAdPlayer != null,
            isVitrina = isVitrina
        )
    }

    /**
     * The disable-ads button works only on the app's own ads, not on vitrina ones.
     */
    fun disableAdsClick(isNotVitrina: Boolean, v: View) {
        if (isNotVitrina) {
            AdsReporter.reportDisableClickAds()
            recordAdPlayer.onClickDisableAds()
            disableButtonListener.onClick(v)
        }
    }

    fun pause() {
        recordAdPlayer.pauseAds()
    }

    fun resume() {
        recordAdPlayer.resumeAds()
    }

    private fun closeLoading() {
        loadingJob?.cancel()
        loader?.killLoadingTimer()
        loader = null
    }

    /**
     * Stops loading and playing and hides the ad view.
     */
    open fun closeRolls(isBackCall: Boolean) {
        closeLoading()
        recordAdPlayer.closeAds(isBackCall)
        Handler(Looper.getMainLooper()).post {
            videoAdContainer?.apply {
                visibility = View.GONE
                removeAllViews()
            }
        }
        changeState(NextEndAdManagerState(false))
    }
}
