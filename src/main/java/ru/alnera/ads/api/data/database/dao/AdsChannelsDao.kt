/*
 * Declares Room access to ads_channels: a blocking bulk upsert, a blocking wipe of every row, and
 * a suspend lookup of one channel's settings by its text key, giving null when none match.
 */
package ru.alnera.ads.api.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.alnera.ads.api.data.models.entities.AdsChannelsEntity

@Dao
interface AdsChannelsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(channels: List<AdsChannelsEntity>)

    @Query("DELETE FROM ads_channels")
    fun clearTable()

    @Query("SELECT * FROM ads_channels WHERE `key` = :key")
    suspend fun getByKey(key: String): AdsChannelsEntity?
}
