/*
 * Room interface for ads_global: insert replaces a row whose key clashes, clearTable empties the
 * table, and two Flows each read one timer column from the first row.
 */
package ru.alnera.ads.api.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.alnera.ads.api.data.models.entities.AdsGlobalEntity

@Dao
interface AdsGlobalDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(global: AdsGlobalEntity)

    @Query("DELETE FROM ads_global")
    fun clearTable()

    @Query("SELECT epg_timer FROM ads_global LIMIT 1")
    fun getEpgTimer(): Flow<Int?>

    @Query("SELECT preroll_counter_timer FROM ads_global LIMIT 1")
    fun getPrerollCounterTimer(): Flow<Int?>
}
