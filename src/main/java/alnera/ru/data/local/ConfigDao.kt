/*
 * Declares every read and write on the config table: one insert that overwrites on conflict, and
 * queries that return whole ConfigData rows or single columns. Each query is wrapped as an RxJava
 * Single or Flowable, a LiveData, or a coroutine Flow. A Single reads once, and the other wrappers
 * keep re-emitting as the table changes.
 */
package alnera.ru.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import alnera.ru.domain.models.config.AdsChannelsDefaultsData
import alnera.ru.domain.models.config.ConfigData

@Dao
interface ConfigDao {

    /**
     * With REPLACE, a row that clashes on a unique or primary key is deleted and the new one
     * inserted, so saving config again overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(config: ConfigData)

    @Query("SELECT * FROM config")
    fun getConfigList(): Flowable<List<ConfigData>>

    /**
     * LIMIT 1 with no ORDER BY lets SQLite pick the row when the table holds more than one.
     */
    @Query("SELECT * FROM config LIMIT 1")
    fun getConfig(): Single<ConfigData>

    @Query("SELECT * FROM config LIMIT 1")
    fun getConfigFlowable(): Flowable<ConfigData>

    @Query("SELECT adsChannelsDefaults FROM config LIMIT 1")
    fun getDefaultChannelsPattern(): Flowable<AdsChannelsDefaultsData?>

    @Query("SELECT getEpgCategory FROM config")
    fun getEpgCategoryFlowable(): Flowable<List<String>>

    /**
     * Yields one entry per row, so an empty table gives an empty list rather than an error.
     */
    @Query("SELECT user_minutes FROM config")
    fun getUserMinutes(): Single<List<Int>>

    @Query("SELECT user_minutes FROM config")
    fun getUserMinutesFlowable(): Flowable<List<Int>>

    @Query("SELECT date_activate_n FROM config")
    fun getNskActivate(): Flowable<Long>

    @Query("SELECT date_activate_m FROM config")
    fun getMediascopeActivate(): Flowable<Long>

    @Query("SELECT date_activate_v FROM config")
    fun getVitrinaActivate(): Flowable<Long>

    @Query("SELECT vitrina_request_interval FROM config")
    fun getVitrinaIntervalRequestInterval(): Flowable<Long>

    @Query("SELECT vitrina_cache_time FROM config")
    fun getVitrinaCacheTime(): Flowable<Long>

    @Query("SELECT yandex_sdk_url FROM config")
    fun getYandexSdkUrl(): LiveData<String>

    /**
     * The viewer's time difference to the server, in minutes.
     */
    @Query("SELECT user_minutes FROM config")
    fun getTimeDiff(): Flow<Long?>

    @Query("SELECT lime_events_url FROM config")
    fun getLiveEventsUrl(): Flow<String?>
}
