package ru.alnera.ads.api.domain

import kotlinx.coroutines.flow.Flow
import ru.alnera.ads.models.adsdata.BannerBlock
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.models.patterns.AdsChannelPattern
import ru.alnera.ads.models.patterns.slotsPatterns.BraviVioDataPattern
import ru.alnera.ads.models.patterns.slotsPatterns.PostRollDataPattern
import ru.alnera.ads.models.patterns.slotsPatterns.PreRollDataPattern

/**
 * The app's own ads settings: blocks, slot patterns and timeouts per channel.
 */
interface AdsRepository {
    /**
     * The interstitial timeout of the ads settings, in seconds.
     */
    val interstitialTimeout: Flow<Int?>
    val interstitialTimeoutMillis: Flow<Int>
    val notTargetAds: Flow<List<FullScreenBlock>>
    val adsBanners: Flow<List<BannerBlock>>
    val cacheVitrinaLifeTime: Int?
    val intervalRequestVitrinaAds: Int?

    fun getVpaidUrl(): Flow<String?>

    /**
     * Loads the settings again now, without waiting for the update timer.
     */
    fun loadingWithoutTimeout()

    fun isNeedSendVitrinaOnChannel(channelId: Int): Boolean

    fun allowShowBravivioOnThisChannel(channelId: Int): Boolean

    fun getAdsForChannel(channelId: Int, includeNotTarget: Boolean): Flow<List<FullScreenBlock>>

    fun getAdsBravivioForChannel(channelId: Int): Flow<List<FullScreenBlock>>

    suspend fun getAdsChannelPatternById(channelId: Int): AdsChannelPattern?

    suspend fun getPreRollPattern(channelId: Int, isTvMode: Boolean): PreRollDataPattern?

    suspend fun getBraviVioPattern(channelId: Int): BraviVioDataPattern?

    suspend fun getPostRollPattern(channelId: Int): PostRollDataPattern?
}
