package alnera.ru.data.local

import androidx.room.Dao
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
}
