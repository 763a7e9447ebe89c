package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import alnera.ru.domain.models.config.AdsData

/**
 * The config's ad sources. typeAds tells the lists apart (default, bravivio for midrolls,
 * banner, with a _target suffix for ads limited to some channels); the typeSdk teletarget marks the HbbTV
 * teletarget ads.
 */
@Dao
interface AdsDao {

    @Query("SELECT * FROM ads WHERE typeAds = 'default'")
    fun getAllDefaultAds(): Flowable<List<AdsData>>

    @Query("SELECT * FROM ads WHERE typeAds IN ('default_target', 'bravivio_target')")
    fun getAllWithTarget(): Flowable<List<AdsData>>

    @Query("SELECT * FROM ads WHERE typeAds = 'bravivio'")
    fun getAllMidrolls(): Flowable<List<AdsData>>

    @Query("SELECT * FROM ads WHERE typeAds = 'banner'")
    fun getBanners(): Flowable<List<AdsData>>

    @Query("SELECT * FROM ads WHERE typeAds = 'default_target'")
    fun getAllTargetPrerolls(): Flowable<List<AdsData>>

    @Query("SELECT * FROM ads WHERE typeAds = 'bravivio_target'")
    fun getTargetMidrolls(): Flowable<List<AdsData>>

    @Query("SELECT * FROM ads WHERE typeSdk = 'teletarget'")
    fun getHbbTeletarget(): Flowable<List<AdsData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(ads: List<AdsData>)

    @Query("DELETE FROM ads")
    fun clear()

    /**
     * Replaces the stored ads with these, in one transaction.
     */
    @Transaction
    fun replace(ads: List<AdsData>) {
        clear()
        insert(ads)
    }
}
