/*
 * Declares a Flow of all vodFilter rows that emits again after writes to that table.
 */
package alnera.ru.storage.database.dao.vod

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.vod.FilterEntity

@Dao
interface VodFilterDao {

    @Query("select * from vodFilter")
    fun getVodFilters(): Flow<List<FilterEntity>>
}
