/*
 * Declares access to ads_body_primitives, which is read as one row through LIMIT 1. It offers a
 * blocking upsert, a suspend read of the whole row that is null on an empty table, and two flows
 * that each watch one text column.
 */
package ru.alnera.ads.api.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.alnera.ads.api.data.models.entities.AdsBodyPrimitivesEntity

@Dao
interface AdsBodyPrimitivesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(body: AdsBodyPrimitivesEntity)

    @Query("SELECT * FROM ads_body_primitives LIMIT 1")
    suspend fun get(): AdsBodyPrimitivesEntity?

    @Query("SELECT yandex_sdk_url FROM ads_body_primitives LIMIT 1")
    fun getYandexSdkUrl(): Flow<String?>

    @Query("SELECT applovin_sdk_key FROM ads_body_primitives LIMIT 1")
    fun getApplovinSdkKey(): Flow<String?>
}
