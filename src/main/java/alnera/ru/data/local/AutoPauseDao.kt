/*
 * Keeps one auto_pause record in Room. The Flow emits null while the table is empty. update
 * empties the table and then inserts, so only the given row remains.
 */
package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import kotlinx.coroutines.flow.Flow
import alnera.ru.domain.models.config.AutoPause

@Dao
interface AutoPauseDao {

    @Query("SELECT * FROM auto_pause")
    fun getAutoPause(): Flow<AutoPause?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(autoPause: AutoPause): Completable

    @Query("DELETE FROM auto_pause")
    fun clear(): Completable

    /**
     * insert runs only after clear completes, and an error from clear skips the insert.
     */
    fun update(autoPause: AutoPause): Completable {
        return clear()
            .andThen(insert(autoPause))
    }
}
