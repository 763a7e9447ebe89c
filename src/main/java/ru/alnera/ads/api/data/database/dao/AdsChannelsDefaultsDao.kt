/*
 * Room interface for the ads_channels_defaults table: insert replaces a row whose key clashes,
 * clearTable empties the table, and get suspends and returns one row, or null when the table is
 * empty.
 */
package ru.alnera.ads.api.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.alnera.ads.api.data.models.entities.AdsChannelsDefaultsEntity

@Dao
interface AdsChannelsDefaultsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(defaults: AdsChannelsDefaultsEntity)

    @Query("DELETE FROM ads_channels_defaults")
    fun clearTable()

    @Query("SELECT * FROM ads_channels_defaults LIMIT 1")
    suspend fun get(): AdsChannelsDefaultsEntity?
}
