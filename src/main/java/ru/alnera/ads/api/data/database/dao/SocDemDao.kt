/*
 * Declares the Room access to a channel's soc-dem record in soc_dem and to its rows in
 * socio_demographics, both found by channel_id. The two inserts replace rows on conflict and, like
 * both deletes, are blocking calls. The two reads are suspending calls: one returns a single
 * nullable record, the other a list.
 */
package ru.alnera.ads.api.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.alnera.ads.api.data.models.entities.socDem.SocDemEntity
import ru.alnera.ads.api.data.models.entities.socDem.SocioDemographicsEntity

/**
 * The soc-dem answer of a channel and its values.
 */
@Dao
internal interface SocDemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSocDem(socDem: SocDemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSocioDemographics(values: List<SocioDemographicsEntity>)

    @Query("DELETE FROM soc_dem WHERE channel_id = :channelId")
    fun deleteSocDem(channelId: Int)

    @Query("DELETE FROM socio_demographics WHERE channel_id = :channelId")
    fun deleteSocioDemographics(channelId: Int)

    @Query("SELECT * FROM soc_dem WHERE channel_id = :channelId")
    suspend fun getSocDem(channelId: Int): SocDemEntity?

    @Query("SELECT * FROM socio_demographics WHERE channel_id = :channelId")
    suspend fun getSocioDemographics(channelId: Int): List<SocioDemographicsEntity>
}
