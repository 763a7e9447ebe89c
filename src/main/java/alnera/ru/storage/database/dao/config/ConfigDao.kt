/*
 * Declares access to the config and region tables: REPLACE inserts, an entity update, a
 * column-wide update, and reads that target id 0 or else the first row.
 */
package alnera.ru.storage.database.dao.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import alnera.ru.storage.models.config.ConfigEntity
import alnera.ru.storage.models.config.DocumentEntityData
import alnera.ru.storage.models.config.RegionEntity

@Dao
interface ConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(config: ConfigEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRegion(region: RegionEntity)

    /**
     * Matches the stored row by primary key, and writes nothing when no row matches.
     */
    @Update
    fun updateConfig(config: ConfigEntity)

    /**
     * With no WHERE clause, every config row gets the new timeDiff.
     */
    @Query("UPDATE config SET timeDiff = :timeDiff")
    fun updateTimeDiff(timeDiff: Long)

    /**
     * Emits null while no config row has id 0.
     */
    @Query("SELECT userAgreement, privacyPolicy, termsOfUse FROM config WHERE id=0")
    fun getDocuments(): Flow<DocumentEntityData?>

    /**
     * With no WHERE clause, this returns the first row's hashSum, or null for an empty table.
     */
    @Query("SELECT hashSum FROM config")
    suspend fun getHashSum(): String?

    @Query("SELECT * FROM region")
    suspend fun getRegion(): RegionEntity?

    @Query("SELECT regionIso3166_2 FROM region")
    suspend fun getRegionIso3166_2(): String?

    @Query("SELECT shareText FROM config WHERE id=0")
    fun getShareText(): Flow<String?>

    @Query("SELECT timeDiff FROM config WHERE id=0")
    fun getTimeDiffFlow(): Flow<Long?>
}
