/*
 * Declares a Flow of every vodCollections row, emitted again after each write to that table.
 */
package alnera.ru.storage.database.dao.vod

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.vod.CollectionsEntity

@Dao
interface VodCollectionsDao {

    @Query("select * from vodCollections")
    fun getCollections(): Flow<List<CollectionsEntity>>
}
