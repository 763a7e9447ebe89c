package ru.alnera.ads.api.data.repository.socDem

import ru.alnera.ads.api.data.database.AdsDatabase
import ru.alnera.ads.api.data.models.entities.socDem.SocDemEntity
import ru.alnera.ads.api.data.models.entities.socDem.SocioDemographicsEntity

/**
 * The stored soc-dem answers, one per channel.
 */
internal class SocDemLocalSource(private val adsDatabase: AdsDatabase) {

    /**
     * The channel's answer while it has not expired, else null.
     */
    suspend fun getSocDem(channelId: Int): SocDemEntity? =
        adsDatabase.socDemDao().getSocDem(channelId)?.takeIf { it.expiryDateInMill > System.currentTimeMillis() }

    suspend fun getSocioDemographics(channelId: Int): List<SocioDemographicsEntity> =
        adsDatabase.socDemDao().getSocioDemographics(channelId)

    suspend fun getRecheckFlagForChannel(channelId: Int): Boolean? =
        adsDatabase.socDemDao().getSocDem(channelId)?.recheckOnChannelChange

    /**
     * Replaces the channel's answer and values.
     */
    fun save(socDem: SocDemEntity, values: List<SocioDemographicsEntity>) {
        adsDatabase.runInTransaction {
            adsDatabase.socDemDao().deleteSocioDemographics(socDem.channelId)
            adsDatabase.socDemDao().deleteSocDem(socDem.channelId)
            adsDatabase.socDemDao().insertSocDem(socDem)
            adsDatabase.socDemDao().insertSocioDemographics(values)
        }
    }
}
