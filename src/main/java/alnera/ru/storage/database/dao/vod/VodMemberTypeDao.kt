/*
 * Room DAO whose query returns the member-type filter rows as a Flow, which emits again whenever
 * the table changes.
 */
package alnera.ru.storage.database.dao.vod

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.vod.MemberTypeEntity

@Dao
interface VodMemberTypeDao {

    @Query("select * from vodMemberTypeFilter")
    fun getMemberType(): Flow<List<MemberTypeEntity>>
}
