/*
 * Joins the remote and local ads sources for the rest of the SDK. Three coroutines started at
 * construction keep it current: each network connection forces a reload, the bravivio channel list
 * is mirrored into a set, and the body and channel-defaults values are reread after every save.
 * The Flow members combine stored blocks with the stored AppLovin key and map them to domain
 * blocks. The suspend pattern getters read single rows, falling back from the channel's own row to
 * the defaults.
 */
package ru.alnera.ads.api.data.repository.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.alnera.ads.AdsNetworkChangeReceiver
import ru.alnera.ads.api.data.models.mappers.mapToBannerBlocks
import ru.alnera.ads.api.data.models.mappers.mapToFullScreenBlock
import ru.alnera.ads.api.data.models.mappers.toAdsChannelPattern
import ru.alnera.ads.api.data.models.mappers.toBraviVioDataPattern
import ru.alnera.ads.api.data.models.mappers.toPostRollDataPattern
import ru.alnera.ads.api.data.models.mappers.toPreRollDataPattern
import ru.alnera.ads.api.domain.AdsRepository
import ru.alnera.ads.models.adsdata.AdsSlotType
import ru.alnera.ads.models.adsdata.BannerBlock
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.models.patterns.AdsChannelPattern
import ru.alnera.ads.models.patterns.slotsPatterns.BraviVioDataPattern
import ru.alnera.ads.models.patterns.slotsPatterns.PostRollDataPattern
import ru.alnera.ads.models.patterns.slotsPatterns.PreRollDataPattern

/**
 * The stored ads settings, loaded again whenever the device gets connected. The values the
 * blocking getters read are kept from the last stored answer.
 */
internal class AdsRepositoryImpl(
    private val remoteSource: AdsRemoteSource,
    private val localSource: AdsLocalSource,
    private val adsNetworkChangeReceiver: AdsNetworkChangeReceiver
) : AdsRepository {

    val adsRemoteSource: AdsRemoteSource get() = remoteSource

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Volatile sets written by the collecting coroutines and read by the plain Boolean getters on
     * any thread; both stay empty until their first read.
     */
    @Volatile
    private var bravivioChannels: Set<Int> = emptySet()

    @Volatile
    private var vitrinaChannels: Set<Int> = emptySet()

    @Volatile
    override var cacheVitrinaLifeTime: Int? = null
        private set

    @Volatile
    override var intervalRequestVitrinaAds: Int? = null
        private set

    init {
        scope.launch {
            // Every connection reloads at once, whatever the age of the last load.
            adsNetworkChangeReceiver.networkConnected.collect { adsRemoteSource.loadingWithoutTimeout() }
        }
        scope.launch {
            localSource.getBravivioChannels().collect { bravivioChannels = it.toSet() }
        }
        scope.launch {
            // The values stored by an earlier run count until the first answer arrives.
            readStoredValues()
            // Because updated replays its last emission, a save that happened before this
            // collector subscribed is still reread.
            adsRemoteSource.updated.collect { readStoredValues() }
        }
    }

    /**
     * The vitrina times arrive in seconds and are kept in milliseconds; request_vitrina_pre lists
     * the channels, comma separated, whose pre-rolls ask the vitrina.
     */
    private suspend fun readStoredValues() {
        // When no body row is stored, the two timings keep their earlier values. A stored 60
        // becomes 60 000, and 0 or a negative value becomes null.
        localSource.getBodyPrimitives()?.let { body ->
            cacheVitrinaLifeTime = body.cacheTtlV.takeIf { it > 0 }?.times(1000)
            intervalRequestVitrinaAds = body.intervalRequestV.takeIf { it > 0 }?.times(1000)
        }
        // Example: "1, 5,x" gives {1, 5}, since each part is trimmed and non-numbers are dropped.
        // No defaults row, or no list, gives an empty set.
        vitrinaChannels = localSource.getChannelsDefaults()?.requestVitrinaPre
            ?.split(",")
            ?.mapNotNull { it.trim().toIntOrNull() }
            ?.toSet()
            ?: emptySet()
    }

    override val interstitialTimeout: Flow<Int?> get() = adsRemoteSource.interstitialTimeout

    /**
     * filterNotNull skips the initial null before any answer; 30 seconds becomes 30 000.
     */
    override val interstitialTimeoutMillis: Flow<Int>
        get() = adsRemoteSource.interstitialTimeout.filterNotNull().map { it * 1000 }

    /**
     * combine emits only after both the ads flow and the key flow have emitted once, then again
     * whenever either changes.
     */
    override val notTargetAds: Flow<List<FullScreenBlock>>
        get() = localSource.getNotTargetAds().combine(localSource.getApplovinSdkKey()) { ads, key ->
            ads.mapToFullScreenBlock(AdsSlotType.Default, key)
        }

    override val adsBanners: Flow<List<BannerBlock>>
        get() = localSource.getBanners().combine(localSource.getApplovinSdkKey()) { banners, key ->
            banners.mapToBannerBlocks(key)
        }

    override fun getVpaidUrl(): Flow<String?> = localSource.getYandexSdkUrl()

    override fun loadingWithoutTimeout() {
        adsRemoteSource.loadingWithoutTimeout()
    }

    /**
     * Answers from the set last read, so it is false for every channel before the first read.
     */
    override fun isNeedSendVitrinaOnChannel(channelId: Int): Boolean = channelId in vitrinaChannels

    override fun allowShowBravivioOnThisChannel(channelId: Int): Boolean = channelId in bravivioChannels

    /**
     * Default-slot blocks; the bravivio variant below uses the bravivio slot and slot type.
     */
    override fun getAdsForChannel(channelId: Int, includeNotTarget: Boolean): Flow<List<FullScreenBlock>> =
        localSource.getAdsForChannel(channelId, includeNotTarget).combine(localSource.getApplovinSdkKey()) { ads, key ->
            ads.mapToFullScreenBlock(AdsSlotType.Default, key)
        }

    override fun getAdsBravivioForChannel(channelId: Int): Flow<List<FullScreenBlock>> =
        localSource.getAdsBravivioForChannel(channelId).combine(localSource.getApplovinSdkKey()) { ads, key ->
            ads.mapToFullScreenBlock(AdsSlotType.Bravivio, key)
        }

    /**
     * The channel's own pattern, or the defaults when the channel has none.
     */
    override suspend fun getAdsChannelPatternById(channelId: Int): AdsChannelPattern? =
        localSource.getChannel(channelId)?.toAdsChannelPattern()
            ?: localSource.getChannelsDefaults()?.toAdsChannelPattern()

    /**
     * Same fallback as above, with isTvMode handed to whichever row is mapped; the result is null
     * only when neither row is stored.
     */
    override suspend fun getPreRollPattern(channelId: Int, isTvMode: Boolean): PreRollDataPattern? =
        localSource.getChannel(channelId)?.toPreRollDataPattern(isTvMode)
            ?: localSource.getChannelsDefaults()?.toPreRollDataPattern(isTvMode)

    /**
     * No fallback here, since getMidrollsPattern already falls back to the "default" pattern.
     */
    override suspend fun getBraviVioPattern(channelId: Int): BraviVioDataPattern? =
        localSource.getMidrollsPattern(channelId)?.toBraviVioDataPattern()

    override suspend fun getPostRollPattern(channelId: Int): PostRollDataPattern? =
        localSource.getChannel(channelId)?.toPostRollDataPattern()
            ?: localSource.getChannelsDefaults()?.toPostRollDataPattern()
}
