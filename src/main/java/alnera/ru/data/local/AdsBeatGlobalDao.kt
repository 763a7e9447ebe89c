/*
 * Reads and writes the single ads_beat_global row, either once as a Single or as a Flowable that
 * emits again after each change. insert overwrites any row whose key matches.
 */
package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single
import alnera.ru.domain.models.config.AdsBeatGlobalData

@Dao
interface AdsBeatGlobalDao {

    @Query("SELECT * FROM ads_beat_global LIMIT 1")
    fun getAdsBeatGlobal(): Single<AdsBeatGlobalData>

    @Query("SELECT * FROM ads_beat_global LIMIT 1")
    fun getAdsBeatGlobalFlowable(): Flowable<AdsBeatGlobalData>

    /**
     * The one row (key 0) is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(adsBeatGlobal: AdsBeatGlobalData)
}
