/*
 * Room DAO that reads the stored VOD service rows, all of them or one by id, as Flows that emit
 * again on each table change.
 */
package alnera.ru.storage.database.dao.vod

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.vod.ServiceEntity

@Dao
interface VodServiceDao {

    @Query("select * from vodService")
    fun getServices(): Flow<List<ServiceEntity>>

    /**
     * Emits null while no row has this serviceId; because serviceId is the primary key, at most
     * one row can match.
     */
    @Query("select * from vodService where serviceId=:id")
    fun getServicesById(id: Int): Flow<ServiceEntity?>
}
