/*
 * Wraps the ads database's DAOs into read calls for the ads repository. Table contents come back
 * as Flows from the DAOs, and single rows through suspend calls. Ad blocks are split by slot: the
 * default slot serves pre-rolls and the not-targeted list, and the bravivio slot serves mid-rolls.
 * Per-channel rows are keyed by the channel id as text.
 */
package ru.alnera.ads.api.data.repository.ads

import kotlinx.coroutines.flow.Flow
import ru.alnera.ads.api.data.database.AdsDatabase
import ru.alnera.ads.api.data.models.entities.AdsBannersEntity
import ru.alnera.ads.api.data.models.entities.AdsBodyPrimitivesEntity
import ru.alnera.ads.api.data.models.entities.AdsChannelsDefaultsEntity
import ru.alnera.ads.api.data.models.entities.AdsChannelsEntity
import ru.alnera.ads.api.data.models.entities.AdsMidrollsPatternEntity
import ru.alnera.ads.api.data.models.entities.ads.AdsEntity
import ru.alnera.ads.api.data.models.parsers.ads.AdsResponseParser

/**
 * Reads the stored ads settings.
 */
internal class AdsLocalSource(private val adsDatabase: AdsDatabase) {

    /**
     * Key of the mid-roll pattern that getMidrollsPattern uses when a channel has none of its own.
     */
    companion object {
        const val DEFAULT_KEY = "default"
    }

    /**
     * Default-slot blocks of the channel; includeNotTarget is handed to the DAO query as it is.
     */
    fun getAdsForChannel(channelId: Int, includeNotTarget: Boolean): Flow<List<AdsEntity>> =
        adsDatabase.adsDao().getAdsForChannel(channelId, AdsResponseParser.SLOT_DEFAULT, includeNotTarget)

    /**
     * Mid-roll blocks of the channel, together with the blocks limited to no channel.
     */
    fun getAdsBravivioForChannel(channelId: Int): Flow<List<AdsEntity>> =
        adsDatabase.adsDao().getAdsForChannel(channelId, AdsResponseParser.SLOT_BRAVIVIO, true)

    fun getNotTargetAds(): Flow<List<AdsEntity>> =
        adsDatabase.adsDao().getNotTargetAds(AdsResponseParser.SLOT_DEFAULT)

    fun getBanners(): Flow<List<AdsBannersEntity>> = adsDatabase.adsBannersDao().getAll()

    fun getYandexSdkUrl(): Flow<String?> = adsDatabase.adsBodyPrimitivesDao().getYandexSdkUrl()

    fun getApplovinSdkKey(): Flow<String?> = adsDatabase.adsBodyPrimitivesDao().getApplovinSdkKey()

    fun getBravivioChannels(): Flow<List<Int>> = adsDatabase.adsBravivioDao().getChannels()

    suspend fun getBodyPrimitives(): AdsBodyPrimitivesEntity? = adsDatabase.adsBodyPrimitivesDao().get()

    suspend fun getChannelsDefaults(): AdsChannelsDefaultsEntity? = adsDatabase.adsChannelsDefaultsDao().get()

    /**
     * Rows are keyed by the id's text, so channel 42 is looked up as "42", the same key form
     * getMidrollsPattern uses before it falls back to DEFAULT_KEY.
     */
    suspend fun getChannel(channelId: Int): AdsChannelsEntity? =
        adsDatabase.adsChannelsDao().getByKey(channelId.toString())

    /**
     * The mid-roll pattern of the channel, or the "default" one.
     */
    suspend fun getMidrollsPattern(channelId: Int): AdsMidrollsPatternEntity? =
        adsDatabase.adsBravivioDao().getPattern(channelId.toString())
            ?: adsDatabase.adsBravivioDao().getPattern(DEFAULT_KEY)
}
