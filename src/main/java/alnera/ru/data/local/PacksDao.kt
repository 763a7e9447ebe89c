/*
 * Declares Room access to the packs and packs_channels tables: two Flowable reads that re-emit
 * when their table changes, blocking REPLACE inserts, full-table deletes, and replace, which wipes
 * both tables and writes a new set of packs with their channels.
 */
package alnera.ru.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import alnera.ru.domain.models.config.PackData
import alnera.ru.domain.models.config.PacksChannelData

@Dao
interface PacksDao {

    @Query("SELECT * FROM packs_channels WHERE packId = :id")
    fun getChannelsByPackDataId(id: String): Flowable<List<PacksChannelData>>

    @Query("SELECT * FROM packs")
    fun getPacksData(): Flowable<List<PackData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPacks(packs: List<PackData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChannels(channels: List<PacksChannelData>)

    @Query("DELETE FROM packs")
    fun clearPacks()

    @Query("DELETE FROM packs_channels")
    fun clearChannels()

    /**
     * Replaces the stored packs and their channels with these, in one transaction; each channel
     * row carries its pack's id.
     */
    @Transaction
    fun replace(packs: List<PackData>) {
        clearPacks()
        clearChannels()
        insertPacks(packs)
        // onEach sets packId on the caller's own channel objects; a pack "a" with two channels
        // yields two channel rows with packId "a", and flatMap joins every pack's channels into
        // one list.
        insertChannels(packs.flatMap { pack -> pack.channels.onEach { it.packId = pack.packId } })
    }
}
