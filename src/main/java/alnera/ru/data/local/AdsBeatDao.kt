package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Single
import alnera.ru.domain.models.config.AdsBeatData

@Dao
interface AdsBeatDao {

    @Query("SELECT * FROM ads_beat")
    fun getAdsBeatsFlowable(): Flowable<List<AdsBeatData>>

    @Query("SELECT * FROM ads_beat WHERE id = :channelId")
    fun getAdsBeat(channelId: String): Single<AdsBeatData>
}
