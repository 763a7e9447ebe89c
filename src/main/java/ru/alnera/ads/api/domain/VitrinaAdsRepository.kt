/*
 * Declares the vitrina side of the ads flow. setChannel fixes the channel, its time zone and two
 * optional timings. The parameterless getters then answer for that channel with full-screen and TV
 * blocks, the three slot patterns and soc-dem data.
 */
package ru.alnera.ads.api.domain

import kotlinx.coroutines.flow.Flow
import ru.alnera.ads.api.data.models.SocDem
import ru.alnera.ads.models.adsdata.FullScreenBlock
import ru.alnera.ads.models.patterns.slotsPatterns.BraviVioDataPattern
import ru.alnera.ads.models.patterns.slotsPatterns.PostRollDataPattern
import ru.alnera.ads.models.patterns.slotsPatterns.PreRollDataPattern
import ru.alnera.ads.models.tvisData.TvisBlock

/**
 * Ads of the vitrina for the channel last set.
 */
interface VitrinaAdsRepository {
    fun setChannel(channelId: Int, channelTz: Int, intervalRequestVitrinaAds: Int?, cacheVitrinaLifeTime: Int?)

    fun dropAdsRepeatRequestTimer()

    suspend fun getAdsForChannel(): List<FullScreenBlock>

    suspend fun getAdsBravivioForChannel(): List<FullScreenBlock>

    suspend fun getTvisForChannel(): List<TvisBlock>

    suspend fun getPreRollPattern(): PreRollDataPattern

    suspend fun getPostRollPattern(): PostRollDataPattern

    suspend fun getBraviVioPattern(): BraviVioDataPattern

    suspend fun getDataForSocDem(): Flow<List<Any>?>

    suspend fun getUniqueProgramIds(): List<Int>

    /**
     * Takes a nullable SocDem, matching the nullable result of SocDemRepository.getSocDem.
     */
    suspend fun setSocDem(socDem: SocDem?)
}
