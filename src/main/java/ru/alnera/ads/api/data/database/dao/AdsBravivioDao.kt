/*
 * Declares blocking bulk upserts and table wipes for ads_midrolls_pattern and
 * ads_bravivio_channels. It also offers a suspend lookup of one pattern by its text key, which
 * yields null when absent. A flow returns every channel's integer value column, and Room re-emits
 * it after any write to the channel table.
 */
package ru.alnera.ads.api.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.alnera.ads.api.data.models.entities.AdsBravivioChannelsEntity
import ru.alnera.ads.api.data.models.entities.AdsMidrollsPatternEntity

/**
 * Mid-roll patterns and the channels mid-rolls may play on.
 */
@Dao
interface AdsBravivioDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPatterns(patterns: List<AdsMidrollsPatternEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannels(channels: List<AdsBravivioChannelsEntity>)

    @Query("DELETE FROM ads_midrolls_pattern")
    fun clearPatterns()

    @Query("DELETE FROM ads_bravivio_channels")
    fun clearChannels()

    @Query("SELECT * FROM ads_midrolls_pattern WHERE `key` = :key")
    suspend fun getPattern(key: String): AdsMidrollsPatternEntity?

    @Query("SELECT value FROM ads_bravivio_channels")
    fun getChannels(): Flow<List<Int>>
}
