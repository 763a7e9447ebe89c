/*
 * Declares playlist category writes and a sort-ordered Flow of all categories.
 */
package alnera.ru.storage.database.dao.playlist.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.playlist.PlaylistCategoryEntity

@Dao
interface CategoryDao {

    /**
     * REPLACE overwrites categories with clashing keys; rows missing from the list remain until
     * clearTable runs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(category: List<PlaylistCategoryEntity>)

    @Query("DELETE FROM playlistcategory")
    suspend fun clearTable()

    @Query("SELECT * FROM playlistcategory ORDER BY sort")
    fun getCategory(): Flow<List<PlaylistCategoryEntity>>
}
