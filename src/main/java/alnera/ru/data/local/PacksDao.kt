package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import alnera.ru.domain.models.config.PackData
import alnera.ru.domain.models.config.PacksChannelData

@Dao
interface PacksDao {

    @Query("SELECT * FROM packs_channels WHERE packId = :id")
    fun getChannelsByPackDataId(id: String): Flowable<List<PacksChannelData>>

    @Query("SELECT * FROM packs")
    fun getPacksData(): Flowable<List<PackData>>
}
