/*
 * Room DAO that writes viewing history in batches, wipes it, and returns it as Flows, either all
 * rows or the row for one content item of one service.
 */
package alnera.ru.storage.database.dao.vod

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.vod.ViewHistoryEntity

@Dao
interface VodViewHistoryDao {

    /**
     * REPLACE compares only the primary key id, so it overwrites a row only when the ids match;
     * rows passed with id 0 get a new generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<ViewHistoryEntity>)

    @Query("DELETE FROM viewHistory")
    suspend fun clearTable()

    @Query("SELECT * FROM viewHistory")
    fun getViewHistory(): Flow<List<ViewHistoryEntity>>

    /**
     * Emits null when no row matches; if several rows match, Room returns the first one.
     */
    @Query("SELECT * FROM viewHistory WHERE foreignId =:contentId AND serviceId=:serviceId")
    fun getViewHistoryForCurrentContent(contentId: Long, serviceId: Int): Flow<ViewHistoryEntity?>
}
