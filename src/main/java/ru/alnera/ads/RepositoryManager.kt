/*
 * Builds the ads data layer and routes the player's ad requests to it. When an activity is passed,
 * the constructor opens the Storage database and wires ads and soc-dem sources, a connectivity
 * receiver and the repositories. The vitrina repository and the block prison are built either way.
 * Most public methods forward to adsRepository or vitrinaRepository and return null, false or a
 * default pattern when adsRepository is missing. A background coroutine copies the interstitial
 * timeout into a StateFlow, setDataSlot and exitToChannelList share one replaceable soc-dem job,
 * and BlockPrison keeps banned block ids for about one to two minutes.
 */
package ru.alnera.ads

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ru.alnera.ads.api.data.database.AdsDatabase
import ru.alnera.ads.api.data.database.Storage
import ru.alnera.ads.api.data.database.dao.CacheMarkedBlockDao
import ru.alnera.ads.api.data.models.SocDem
import ru.alnera.ads.api.data.repository.ads.AdsLocalSource
import ru.alnera.ads.api.data.repository.ads.AdsRemoteSource
import ru.alnera.ads.api.data.repository.ads.AdsRepositoryImpl
import ru.alnera.ads.api.data.repository.cache.ActualityCacheRepository
import ru.alnera.ads.api.data.repository.socDem.SocDemLocalSource
import ru.alnera.ads.api.data.repository.socDem.SocDemRemoteSource
import ru.alnera.ads.api.data.repository.socDem.SocDemRepositoryImpl
import ru.alnera.ads.api.data.repository.vitrina.VitrinaAdsRepositoryImpl
import ru.alnera.ads.api.domain.AdsRepository
import ru.alnera.ads.api.domain.SocDemRepository
import ru.alnera.ads.api.domain.VitrinaAdsRepository
import ru.alnera.ads.models.AbstractDataSlot
import ru.alnera.ads.models.DataSlot
import ru.alnera.ads.models.adsdata.BannerBlock
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.models.patterns.AdsChannelPattern
import ru.alnera.ads.models.patterns.slotsPatterns.BraviVioDataPattern
import ru.alnera.ads.models.patterns.slotsPatterns.PostRollDataPattern
import ru.alnera.ads.models.patterns.slotsPatterns.PreRollDataPattern
import ru.alnera.ads.models.tvisData.TvisBlock
import ru.alnera.ads.utils.AdsTuning
import tv.alnera.adsmodule.AdsModule
import valvovia.adtasks.VitrinaSocDemCollector

@SuppressLint("WrongConstant")
class RepositoryManager(
    appCompatActivity: AppCompatActivity?,
    headers: Map<String, String>,
    userTimeZone: Int,
    mainDomain: String
) {

    /**
     * Starts at 30000 ms. Without an activity executeTimeout never runs, so the flow keeps this
     * value.
     */
    val _interstitialTimeoutFlowMillis = MutableStateFlow(30000)

    /**
     * Read-only view of the same flow for observers.
     */
    val interstitialTimeoutFlowMillis: StateFlow<Int>
        get() = _interstitialTimeoutFlowMillis

    /**
     * Built in init whether or not an activity is given, so vitrina calls work without the
     * database.
     */
    private val adsModule: AdsModule
    /**
     * These sources and the database reference stay null when the constructor gets no activity.
     */
    private var adsDataBase: AdsDatabase? = null
    private var adsLocalSource: AdsLocalSource? = null
    private var adsRemoteSource: AdsRemoteSource? = null
    val blockPrison: BlockPrison

    /**
     * Both stay null without an activity, which makes the forwarding methods below fall back to
     * null, false or default patterns.
     */
    var socDemRepository: SocDemRepository? = null
    var adsRepository: AdsRepository? = null
    var vitrinaRepository: VitrinaAdsRepository
    /**
     * These lateinit fields are assigned only in the activity branch. Reading them without an
     * activity throws UninitializedPropertyAccessException.
     */
    lateinit var cacheMarkedBlockDao: CacheMarkedBlockDao
    lateinit var actualityCacheRepository: ActualityCacheRepository

    init {
        appCompatActivity?.let { activity ->
            val instance = Storage.getInstance(activity)

            val localSource = AdsLocalSource(instance)
            val remoteSource = AdsRemoteSource(headers, userTimeZone, instance, mainDomain)

            adsLocalSource = localSource
            adsRemoteSource = remoteSource

            val context = activity.applicationContext
            // The receiver is registered on the application context for connectivity broadcasts,
            // and the same instance goes to AdsRepositoryImpl.
            val adsNetworkChangeReceiver = AdsNetworkChangeReceiver(context)
            val filter = IntentFilter(CONNECTIVITY_ACTION)
            ContextCompat.registerReceiver(
                activity.applicationContext,
                adsNetworkChangeReceiver,
                filter,
                ContextCompat.RECEIVER_EXPORTED
            )

            val repository = AdsRepositoryImpl(
                remoteSource = remoteSource,
                localSource = localSource,
                adsNetworkChangeReceiver = adsNetworkChangeReceiver
            )

            adsRepository = repository

            // Must run after adsRepository is assigned. Otherwise the safe call in executeTimeout
            // finds null and the coroutine finishes without collecting.
            executeTimeout()

            val socDemLocalSource = SocDemLocalSource(instance)
            val socDemRemoteSource = SocDemRemoteSource(instance)

            socDemRepository = SocDemRepositoryImpl(socDemRemoteSource, socDemLocalSource)

            adsDataBase = instance
            cacheMarkedBlockDao = instance.cacheMarkedBlockDao()
            actualityCacheRepository = ActualityCacheRepository(cacheMarkedBlockDao)
        }

        // Each agent header is set only when its key is present in headers. A missing key leaves
        // that builder setting untouched.
        adsModule = AdsModule.Builder()
            .setMainDomain(mainDomain)
            .also { builder -> headers["User-Agent"]?.let { builder.setUserAgent(it) } }
            .also { builder -> headers["X-LHD-Agent"]?.let { builder.setXLhdAgent(it) } }
            .build()

        vitrinaRepository = VitrinaAdsRepositoryImpl(adsModule)

        blockPrison = BlockPrison()
    }

    private fun executeTimeout() {
        // The scope is not stored, so nothing here cancels this collection. It lasts as long as
        // the timeout flow keeps running.
        CoroutineScope(Dispatchers.IO).launch {
            // Mirrors the interstitial timeout of the ads settings into the state flow
            adsRepository?.interstitialTimeoutMillis?.collect { _interstitialTimeoutFlowMillis.value = it }
        }
    }

    /**
     * Forwards the values to setChannel with the interval before the cache TTL. Both default to
     * null.
     */
    fun setVitrinaChannel(
        dataSlot: AbstractDataSlot,
        cacheTtlV: Int? = null,
        intervalRequestV: Int? = null
    ) {
        vitrinaRepository.setChannel(
            dataSlot.channelId,
            dataSlot.channelTz,
            intervalRequestV,
            cacheTtlV
        )
    }

    /**
     * Returns null when no activity was given.
     */
    suspend fun getSocDem(channelId: Int): SocDem? {
        return socDemRepository?.getSocDem(channelId)
    }

    fun getVPaidUrl(): Flow<String?>? {
        return adsRepository?.getVpaidUrl()
    }

    fun forceUpdateAds() {
        adsRepository?.loadingWithoutTimeout()
    }

    /**
     * Returns false when adsRepository is missing.
     */
    fun isNeedSendVitrinaOnChannel(channelId: Int): Boolean {
        return adsRepository?.isNeedSendVitrinaOnChannel(channelId) ?: false
    }

    /**
     * Reads from vitrinaRepository, but only when adsRepository exists. Without an activity it
     * returns null.
     */
    suspend fun getTvisForChannel(): List<TvisBlock>? {
        return if (adsRepository != null) {
            vitrinaRepository.getTvisForChannel()
        } else {
            null
        }
    }

    fun getNotTargetAds(): Flow<List<FullScreenBlock>>? {
        return adsRepository?.notTargetAds
    }

    fun repeatedLoadAds() {}

    /**
     * Returns null rather than false when adsRepository is missing.
     */
    fun allowShowBravivioOnThisChannel(channelId: Int): Boolean? {
        return adsRepository?.allowShowBravivioOnThisChannel(channelId)
    }

    fun getBannersAds(): Flow<List<BannerBlock>>? {
        return adsRepository?.adsBanners
    }

    /**
     * Only the slot's channelId is passed on.
     */
    fun getAdsForChannel(dataSlot: DataSlot, includeNotTarget: Boolean): Flow<List<FullScreenBlock>>? {
        return adsRepository?.getAdsForChannel(dataSlot.channelId, includeNotTarget)
    }

    fun getAdsBravivioForChannel(dataSlot: DataSlot): Flow<List<FullScreenBlock>>? {
        return adsRepository?.getAdsBravivioForChannel(dataSlot.channelId)
    }

    /**
     * Not gated on adsRepository, unlike getTvisForChannel.
     */
    suspend fun getVitrinaForChannel(): List<FullScreenBlock>? {
        return vitrinaRepository.getAdsForChannel()
    }

    suspend fun getBravivioVitrinaForChannel(): List<FullScreenBlock>? {
        return vitrinaRepository.getAdsBravivioForChannel()
    }

    suspend fun getVitrinaPattern(): PreRollDataPattern? {
        return vitrinaRepository.getPreRollPattern()
    }

    /**
     * Without adsRepository it returns a freshly built default pattern instead of null. The
     * pattern getters below do the same.
     */
    suspend fun getAdsChannelPatternById(channelId: Int): AdsChannelPattern? {
        adsRepository?.let { return it.getAdsChannelPatternById(channelId) }
        return AdsChannelPattern()
    }

    suspend fun getPreRollPattern(dataSlot: DataSlot): PreRollDataPattern? {
        // AdsTuning.isTvMode is read at call time, so the pattern follows the current mode.
        adsRepository?.let { return it.getPreRollPattern(dataSlot.channelId, AdsTuning.isTvMode) }
        return PreRollDataPattern()
    }

    suspend fun getBraviVioPattern(dataSlot: DataSlot): BraviVioDataPattern? {
        adsRepository?.let { return it.getBraviVioPattern(dataSlot.channelId) }
        return BraviVioDataPattern()
    }

    suspend fun getPostRollPattern(dataSlot: DataSlot): PostRollDataPattern? {
        adsRepository?.let { return it.getPostRollPattern(dataSlot.channelId) }
        return PostRollDataPattern()
    }

    /**
     * Reads the same post-roll pattern as getPostRollPattern for the slot's channel.
     */
    suspend fun getZenreFenPattern(dataSlot: DataSlot): PostRollDataPattern? {
        adsRepository?.let { return it.getPostRollPattern(dataSlot.channelId) }
        return PostRollDataPattern()
    }

    /**
     * Also reads the post-roll pattern for the slot's channel.
     */
    suspend fun getExitRollPattern(dataSlot: DataSlot): PostRollDataPattern? {
        adsRepository?.let { return it.getPostRollPattern(dataSlot.channelId) }
        return PostRollDataPattern()
    }

    /**
     * Passes the channel and programme id on to the soc-dem repository's forceUpdate. It is a
     * no-op without an activity.
     */
    fun onVitrinaEpgChange(channelId: Int, epgId: Long) {
        socDemRepository?.forceUpdate(channelId, epgId)
    }

    /**
     * Does nothing without adsRepository. Otherwise it sets the vitrina channel using the
     * repository's cache lifetime and request interval. It then cancels any earlier soc-dem job
     * before starting a new one, so only the latest channel's job stays live.
     */
    fun setDataSlot(dataSlot: DataSlot) {
        adsRepository?.let {
            setVitrinaChannel(
                dataSlot,
                it.cacheVitrinaLifeTime,
                it.intervalRequestVitrinaAds
            )
            socDemJob?.cancel()
            this.socDemJob = CoroutineScope(Dispatchers.IO).launch {
                // Hands the vitrina's soc-dem service to the soc-dem repository, then the channel's
                // social-demographic data on to the vitrina requests
                VitrinaSocDemCollector(dataSlot)
            }
        }
    }

    /**
     * Shared by setDataSlot and exitToChannelList, and each cancels the job the other started.
     */
    private var socDemJob: Job? = null

    /**
     * Runs even when adsRepository is missing, unlike setDataSlot.
     */
    fun exitToChannelList() {
        socDemJob?.cancel()
        this.socDemJob = CoroutineScope(Dispatchers.IO).launch {
            // No channel is selected any more, so the vitrina requests go without social-demographic data
            vitrinaRepository.setSocDem(null)
        }
    }

    /**
     * Tracks banned block ids against the time they were banned. A periodic sweep releases them
     * and then notifies onPrisonCleared.
     */
    class BlockPrison {

        companion object {

            private const val INTERVAL = 60000L
            /**
             * A cold flow that ticks every INTERVAL forever. Each collector gets its own timer, so
             * every BlockPrison sweeps on its own schedule.
             */
            val flow = flow<Unit> {
                while (true) {
                    delay(INTERVAL)
                    emit(Unit)
                }
            }
        }

        /**
         * Called after every sweep, even when nothing was removed. The call runs outside the lock
         * on an IO thread.
         */
        var onPrisonCleared: ((Unit) -> Unit)? = null
        /**
         * Guarded by its own monitor in every access, because the sweep runs on an IO thread while
         * callers may be on others.
         */
        private val prisonList: HashMap<String, Long> = HashMap<String, Long>()

        init {
            // The scope is not kept, so the sweep runs until the process ends.
            CoroutineScope(Dispatchers.IO).launch {
                flow.collect {
                    // Releases the blocks that were banned at least one interval ago
                    synchronized(prisonList) {
                        val now = System.currentTimeMillis()
                        // Take a block banned at 10000 ms. The sweep at 60000 sees 50000, which is
                        // less than 60000, so the block stays. The sweep at 120000 sees 110000 and
                        // removes it. A ban therefore lasts between one and two intervals.
                        prisonList.entries.removeAll { now - it.value >= INTERVAL }
                    }
                    onPrisonCleared?.invoke(Unit)
                }
            }
        }

        /**
         * Takes the same lock as the sweep, so it never sees a half-updated map.
         */
        fun isBlockBanned(blockId: String): Boolean =
            synchronized(prisonList) { prisonList.containsKey(blockId) }

        fun ban(blockId: String) =
            synchronized(prisonList) {
                // A repeated ban keeps the first timestamp. Banning again does not extend the
                // sentence.
                if (false == prisonList.containsKey(blockId)) prisonList.put(
                    blockId,
                    System.currentTimeMillis()
                )
            }
    }
}
