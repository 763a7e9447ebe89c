package ru.alnera.ads.api.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.alnera.ads.api.data.models.entities.ads.AdsEntity
import ru.alnera.ads.api.data.models.entities.ads.AdsTargetEntity

/**
 * Full-screen ad blocks and the channels they are limited to.
 */
@Dao
interface AdsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAds(ads: List<AdsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTargets(targets: List<AdsTargetEntity>)

    @Query("DELETE FROM ads_entity")
    fun clearAds()

    @Query("DELETE FROM ads_target")
    fun clearTargets()

    /**
     * The blocks of the slot type limited to the channel, and with includeNotTarget also the
     * blocks limited to no channel.
     */
    @Query(
        "SELECT * FROM ads_entity WHERE slot_type = :slotType AND (id IN (SELECT ads_id FROM ads_target WHERE channel_id = :channelId) " +
            "OR (:includeNotTarget AND id NOT IN (SELECT ads_id FROM ads_target))) ORDER BY sort"
    )
    fun getAdsForChannel(channelId: Int, slotType: String, includeNotTarget: Boolean): Flow<List<AdsEntity>>

    @Query("SELECT * FROM ads_entity WHERE slot_type = :slotType AND id NOT IN (SELECT ads_id FROM ads_target) ORDER BY sort")
    fun getNotTargetAds(slotType: String): Flow<List<AdsEntity>>
}
