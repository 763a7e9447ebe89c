package ru.alnera.ads.slots

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import ru.alnera.ads.RepositoryManager
import ru.alnera.ads.ad.loaders.base.AdLoaderFactory
import ru.alnera.ads.ad.loaders.base.AdLoaderListener
import ru.alnera.ads.ad.players.base.AdState
import ru.alnera.ads.ad.players.base.BaseAdPlayer
import ru.alnera.ads.events.CacheEvent
import ru.alnera.ads.events.typeslot.PropertySlotEvent
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.slots.base.AdsManager
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.statistic.AdsReporter
import ru.alnera.ads.statistic.enums.BlockPalace
import ru.alnera.ads.statistic.enums.FailureType
import ru.alnera.ads.statistic.vitrina.VitrinaParamsData
import ru.alnera.ads.utils.AdsLogger

/**
 * Used to load and manage ads data cache.
 */
class CacheStore(
    private val appCompatActivity: AppCompatActivity?,
    private val language: String,
    val repositoryManager: RepositoryManager
) : AdLoaderListener<BaseAdPlayer> {

    private var adsDataList: List<FullScreenBlock>? = null // Full list of ads blocks
    /**
     * Position in adsDataList of the block being cached; only cacheAdsForMainAdsManager resets it
     * to 0.
     */
    private var cacheIndex = 0 // Index for caching
    /**
     * False while a load is in progress or a loaded player is held; only onFailure or the
     * prison-cleared callback sets it back.
     */
    private var isFreeQueue: Boolean = true

    private var vPaidUrl: String? = null
    var cacheAdPlayer: BaseAdPlayer? = null
    private var cachePlayerJob: Job? = null

    private var _cacheEventFlow = MutableSharedFlow<CacheEvent>()

    private val sharedCacheEventFlow: SharedFlow<CacheEvent> by lazy {
        _cacheEventFlow.shareIn(
            CoroutineScope(Dispatchers.IO),
            SharingStarted.Eagerly,
            0
        )
    }

    init {
        // Old cache marks are pruned on IO at construction, without waiting for the result.
        CoroutineScope(Dispatchers.IO).launch {
            repositoryManager.cacheMarkedBlockDao.removeOldEntries()
        }

        // Continue caching with the next block once the prison is cleared
        repositoryManager.blockPrison.onPrisonCleared = {
            // Freeing the queue first lets the startCache below get past the isFreeQueue check.
            isFreeQueue = true
            cacheIndex++
            startCache()
        }
    }

    /**
     * Caches ads from a list of FullScreenBlock.
     *
     * @param adsDataList List of ads data blocks.
     */
    suspend fun cacheAds(adsDataList: List<FullScreenBlock>?) {
        withContext(Dispatchers.Main) {
            this@CacheStore.adsDataList = adsDataList
            this@CacheStore.cacheAds()
        }
    }

    /**
     * Caches ads from MainAdsManager.
     *
     * @param adsDataListNew List of ads data blocks.
     */
    suspend fun cacheAdsForMainAdsManager(adsDataListNew: List<FullScreenBlock>?) {
        withContext(Dispatchers.Main) {
            adsDataList = adsDataListNew
            // Restarts from the first block; a busy queue is left busy, so this does nothing until
            // it frees.
            cacheIndex = 0
            startCache()
        }
    }

    /**
     * Returns the flow for cache events.
     *
     * @return SharedFlow of CacheEvent.
     */
    fun getCacheEventFlow(): SharedFlow<CacheEvent> {
        // The first call builds one eagerly started flow in an IO scope, with replay 0, so events
        // sent while nothing collects are lost.
        return sharedCacheEventFlow
    }

    /**
     * Starts the ad caching process.
     * Caches the current ad if conditions are met.
     */
    fun startCache() {
        // Only one block loads at a time; while busy this call is a no-op.
        if (isFreeQueue) {
            val activity = appCompatActivity ?: return
            AdsLogger.e("ads_stop_cache", "lf state is ${activity.lifecycle.currentState}")

            // Stops unless the LifecycleOwner is active (STARTED or RESUMED) or the cached player has started playing
            if (activity.lifecycle.currentState != Lifecycle.State.STARTED
                && activity.lifecycle.currentState != Lifecycle.State.RESUMED
                && cacheAdPlayer?.playerState?.currentState?.value !is AdState.PlayingState.StartPlaying
            ) {
                AdsLogger.e("ads_stop_cache", "lf stops caching")
                return
            }

            val listAdsData = adsDataList
            if (listAdsData != null) {
                // Past the end of the list caching stops, and an empty list caches nothing.
                if (listAdsData.size > cacheIndex) {
                    val blockId = listAdsData[cacheIndex].id
                    val isBlockBanned = repositoryManager.blockPrison.isBlockBanned(blockId)

                    if (!isBlockBanned) {
                        val adLooper = AdLoaderFactory
                            .setAllowInterstitial(allowInterstitial = true)
                            .build(
                                appCompatActivity,
                                DataSlot(PropertySlotEvent.IDLE_SLOT),
                                cacheIndex,
                                listAdsData[cacheIndex],
                                language,
                                false,
                                null,
                                null
                            )
                        // A null loader counts as a failure and skips to the next block.
                        if (adLooper != null) {
                            // Marked busy before loadAd, so a reentrant startCache cannot start a
                            // second load.
                            isFreeQueue = false
                            adLooper.loadAd(
                                this,
                                vPaidUrl,
                                false,
                                null
                            )
                        } else {
                            onFailure()
                        }
                    } else {
                        // Banned blocks are skipped by recursion, one call per consecutive banned
                        // block.
                        cacheIndex++
                        startCache()
                    }
                }
            }
        }
    }

    override fun onLoaded(
        baseAdPlayer: BaseAdPlayer,
        fullScreenBlock: FullScreenBlock,
        adIndex: Int,
        isVitrina: Boolean,
        vitrinaParamsData: VitrinaParamsData
    ) {
        // isFreeQueue stays false after a success, so caching pauses until the prison-cleared
        // callback.
        cacheAdPlayer = baseAdPlayer

        // An unfinished insert for an earlier block is cancelled.
        cachePlayerJob?.cancel()
        cachePlayerJob = CoroutineScope(Dispatchers.IO).launch {
            repositoryManager.actualityCacheRepository.insert(
                CacheMarkedBlock(id = fullScreenBlock.id, updatedAt = System.currentTimeMillis())
            )
        }
        AdsReporter.reportPositiveAnswer(fullScreenBlock, null, false, null, 0)
    }

    override fun onFailure() {
        // Posted to the main looper so the index change and next startCache run on the main thread
        // after the caller returns, whatever thread reported the failure.
        Handler(Looper.getMainLooper()).post {
            isFreeQueue = true
            cacheIndex++
            startCache() // Start caching the next block
        }
    }

    /**
     * Called when a failure occurs while loading an ad block.
     * Reports the failure and moves on to the next block if the failed block is the current one.
     *
     * @param causeTitle The title of the failure cause.
     * @param cause The failure cause.
     * @param fullScreenBlock The full screen block data associated with the failure.
     * @param failureType The type of the failure.
     * @param adIndex The index of the ad.
     */
    override fun onFailure(
        causeTitle: String,
        cause: String,
        fullScreenBlock: FullScreenBlock,
        failureType: FailureType,
        adIndex: Int,
        isVitrina: Boolean,
        vitrinaParamsData: VitrinaParamsData?
    ) {
        // Only NO_AD and ERROR are reported; other types just advance the queue.
        when (failureType) {
            FailureType.NO_AD -> {
                AdsReporter.reportNegativeAnswer(
                    fullScreenBlock,
                    causeTitle,
                    cause,
                    null,
                    false,
                    null,
                    vitrinaParamsData,
                )
            }

            FailureType.ERROR -> {
                AdsReporter.reportErrorLoad(
                    fullScreenBlock,
                    causeTitle,
                    cause,
                    false,
                    null,
                    null,
                    vitrinaParamsData,
                )
            }

            else -> {
                // No need to report these failures
            }
        }

        // Null when the list is null or the index is past its end, so such a failure never
        // matches.
        val currentBlockId = adsDataList?.getOrNull(cacheIndex)?.id
        val blockId = fullScreenBlock.id

        // Only a failure of the block currently being cached advances cacheIndex; any other is
        // reported as deleted.
        if (currentBlockId == blockId) {
            onFailure()
        } else {
            AdsLogger.e(
                "ads_cache_store",
                "\u041e\u0448\u0438\u0431\u043a\u0430 \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438 \u043d\u0435\u0430\u043a\u0442\u0443\u0430\u043b\u044c\u043d\u043e\u0433\u043e \u0431\u043b\u043e\u043a\u0430, \u0434\u0430\u043b\u044c\u043d\u0435\u0439\u0448\u0438\u0435 \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u044f \u043e\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u044b."
            )
            AdsReporter.reportDelete(
                fullScreenBlock,
                BlockPalace.PRE,
                false,
                null
            )
        }
    }

    fun cacheAds() {
    }

    /**
     * Caches ahead the first block list of the manager's slot.
     */
    suspend fun prepareCache(adsManager: AdsManager) {
        cacheAdsForMainAdsManager(adsManager.loadAdsFromSlot()?.firstOrNull()?.filterNotNull())
    }
}
