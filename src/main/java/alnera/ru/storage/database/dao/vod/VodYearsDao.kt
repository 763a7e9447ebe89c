/*
 * Room DAO whose query returns the stored year-filter rows as a Flow that emits again on each
 * table change.
 */
package alnera.ru.storage.database.dao.vod

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.vod.YearFiltersEntity

@Dao
interface VodYearsDao {

    @Query("select * from vodYearFilter")
    fun getYears(): Flow<List<YearFiltersEntity>>
}
