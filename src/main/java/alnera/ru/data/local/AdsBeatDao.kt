/*
 * Room DAO for the ads_beat table: an observable list of all rows, a lookup by id, an insert that
 * replaces rows on a key conflict, a full delete, and replace, which combines the last two.
 */
package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import io.reactivex.Single
import alnera.ru.domain.models.config.AdsBeatData

@Dao
interface AdsBeatDao {

    @Query("SELECT * FROM ads_beat")
    fun getAdsBeatsFlowable(): Flowable<List<AdsBeatData>>

    @Query("SELECT * FROM ads_beat WHERE id = :channelId")
    fun getAdsBeat(channelId: String): Single<AdsBeatData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(adsBeats: List<AdsBeatData>)

    @Query("DELETE FROM ads_beat")
    fun clear()

    /**
     * Replaces the stored ads beats with these, in one transaction.
     */
    @Transaction
    fun replace(adsBeats: List<AdsBeatData>) {
        // Clear runs first so rows missing from the new list are removed.
        clear()
        insert(adsBeats)
    }
}
