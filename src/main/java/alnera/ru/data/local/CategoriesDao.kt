/*
 * Reads and writes the categories table through Room: a bulk insert that overwrites rows on a key
 * conflict, a full clear, and reads either once (Single) or watched (Flowable). update calls clear
 * before insert, so categories missing from the new list are removed and do not linger.
 */
package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import io.reactivex.Single
import alnera.ru.domain.models.playlist.CategoriesData

@Dao
interface CategoriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<CategoriesData>)

    /**
     * Replaces the stored categories with these, in one transaction.
     */
    @Transaction
    fun update(data: List<CategoriesData>) {
        clear()
        insert(data)
    }

    @Query("DELETE FROM categories")
    fun clear()

    @Query("SELECT * FROM categories")
    fun getCategories(): Single<List<CategoriesData>>

    @Query("SELECT * FROM categories")
    fun getCategoriesFlowable(): Flowable<List<CategoriesData>>
}
