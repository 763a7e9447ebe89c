/*
 * Wraps the soc-dem DAO: one answer row per channel plus its list of value rows. The two are
 * replaced together and read with or without the expiry check.
 */
package ru.alnera.ads.api.data.repository.socDem

import ru.alnera.ads.api.data.database.AdsDatabase
import ru.alnera.ads.api.data.models.entities.socDem.SocDemEntity
import ru.alnera.ads.api.data.models.entities.socDem.SocioDemographicsEntity

/**
 * The stored soc-dem answers, one per channel.
 */
class SocDemLocalSource internal constructor(private val adsDatabase: AdsDatabase) {

    /**
     * The channel's answer while it has not expired, else null.
     */
    internal suspend fun getSocDem(channelId: Int): SocDemEntity? =
        adsDatabase.socDemDao().getSocDem(channelId)?.takeIf { it.expiryDateInMill > System.currentTimeMillis() }

    /**
     * The values carry no expiry check; SocDemRepositoryImpl reads them only after getSocDem found
     * a live answer.
     */
    internal suspend fun getSocioDemographics(channelId: Int): List<SocioDemographicsEntity> =
        adsDatabase.socDemDao().getSocioDemographics(channelId)

    /**
     * Also ignores expiry, so an expired answer still gives its flag; the result is null only when
     * no row is stored.
     */
    suspend fun getRecheckFlagForChannel(channelId: Int): Boolean? =
        adsDatabase.socDemDao().getSocDem(channelId)?.recheckOnChannelChange

    /**
     * Replaces the channel's answer and values.
     */
    internal fun save(socDem: SocDemEntity, values: List<SocioDemographicsEntity>) {
        // Done in one transaction, so readers see either the old set or the new one.
        adsDatabase.runInTransaction {
            adsDatabase.socDemDao().deleteSocioDemographics(socDem.channelId)
            adsDatabase.socDemDao().deleteSocDem(socDem.channelId)
            adsDatabase.socDemDao().insertSocDem(socDem)
            adsDatabase.socDemDao().insertSocioDemographics(values)
        }
    }
}
