/*
 * Declares Flow reads of vodCategory: one row by id, several by a list of ids, or all rows.
 */
package alnera.ru.storage.database.dao.vod

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.vod.VodCategoryEntity

@Dao
interface VodCategoryDao {

    /**
     * Emits null while no category has this id.
     */
    @Query("select * from vodCategory where id = :id")
    fun getCategoryFlowById(id: Int): Flow<VodCategoryEntity?>

    @Query("select * from vodCategory where id in (:ids)")
    fun getCategoryFlowByIds(ids: List<Int>): Flow<List<VodCategoryEntity>>

    @Query("select * from vodCategory")
    fun getCategoryFlow(): Flow<List<VodCategoryEntity>>
}
