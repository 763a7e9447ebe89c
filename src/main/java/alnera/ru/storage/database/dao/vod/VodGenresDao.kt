/*
 * Declares two Flows over vodGenres: every genre, or only those with show = 1.
 */
package alnera.ru.storage.database.dao.vod

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.vod.GenresEntity

@Dao
interface VodGenresDao {

    @Query("SELECT * FROM vodGenres")
    fun getGenres(): Flow<List<GenresEntity>>

    @Query("SELECT * FROM vodGenres WHERE show = 1")
    fun getGenresNeedShow(): Flow<List<GenresEntity>>
}
