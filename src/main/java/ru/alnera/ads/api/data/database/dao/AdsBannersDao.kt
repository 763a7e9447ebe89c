/*
 * Declares Room access to ads_banners: a blocking bulk insert that replaces rows clashing on a
 * key, a blocking wipe, and a Flow of all rows ordered by sort that re-emits after each change.
 */
package ru.alnera.ads.api.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.alnera.ads.api.data.models.entities.AdsBannersEntity

@Dao
interface AdsBannersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(banners: List<AdsBannersEntity>)

    @Query("DELETE FROM ads_banners")
    fun clearTable()

    @Query("SELECT * FROM ads_banners ORDER BY sort")
    fun getAll(): Flow<List<AdsBannersEntity>>
}
