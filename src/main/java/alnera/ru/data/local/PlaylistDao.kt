/*
 * Room access to the playlist table. It offers one-shot and observed reads of whole rows, of the
 * valid column and of each activation date. Writes are an insert that replaces on a key clash, a
 * delete of all rows, and update, which deletes and then inserts in one transaction.
 */
package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import io.reactivex.Single
import alnera.ru.domain.models.playlist.PlaylistData

@Dao
interface PlaylistDao {

    @Query("SELECT * FROM playlist")
    fun isPlaylistExist(): Single<List<PlaylistData>>

    @Query("SELECT * FROM playlist")
    fun isPlaylistExistFlowable(): Flowable<List<PlaylistData>>

    /**
     * Each activation read gives the first row's value, or null when the table is empty.
     */
    @Query("SELECT date_activate_m FROM playlist")
    fun getMediascopeActivate(): Flowable<Long>

    @Query("SELECT date_activate_n FROM playlist")
    fun getNskActivate(): Flowable<Long>

    @Query("SELECT date_activate_v FROM playlist")
    fun getVitrinaActivate(): Flowable<Long>

    @Query("SELECT valid FROM playlist")
    fun getValid(): Single<Long>

    @Query("SELECT valid FROM playlist")
    fun getValidFlowable(): Flowable<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: PlaylistData)

    /**
     * Replaces the stored playlist row with this one.
     */
    @Transaction
    fun update(data: PlaylistData) {
        // Deleting first means a row with a different key cannot stay beside the new one.
        delete()
        insert(data)
    }

    @Query("DELETE FROM playlist")
    fun delete()
}
