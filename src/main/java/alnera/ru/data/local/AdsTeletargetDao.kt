/*
 * Keeps the teletarget ad list. Writes are Completables that run only when subscribed, and the
 * read is a Flowable that emits again after each change to ads_teletarget.
 */
package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Flowable
import alnera.ru.domain.models.config.AdsTeletargetData

@Dao
interface AdsTeletargetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<AdsTeletargetData>): Completable

    @Query("DELETE FROM ads_teletarget")
    fun delete(): Completable

    @Query("SELECT * FROM ads_teletarget")
    fun getAdsTeletargetData(): Flowable<List<AdsTeletargetData>>

    /**
     * Replaces the stored teletarget list with this one.
     */
    fun saveAdsTeletargetData(data: List<AdsTeletargetData>): Completable {
        // andThen subscribes to insert only after delete completes, so a failed delete skips the
        // insert.
        return delete()
            .andThen(insert(data))
    }
}
