/*
 * Declares the billing writes: REPLACE inserts for packs, purchases and pack advantages, and
 * whole-table clears for pack and purchase.
 */
package alnera.ru.storage.database.dao.billing

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import alnera.ru.storage.models.billing.PackAdvantagesEntity
import alnera.ru.storage.models.billing.PackEntity
import alnera.ru.storage.models.billing.PurchaseEntity

@Dao
interface BillingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPacks(packs: List<PackEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPurchases(purchases: List<PurchaseEntity>)

    /**
     * The only blocking method here. This DAO has no clear for advantages, so those rows stay
     * until they are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPackAdvantages(advantages: List<PackAdvantagesEntity>)

    @Query("DELETE FROM pack")
    suspend fun clearPacks()

    @Query("DELETE FROM purchase")
    suspend fun clearPurchases()
}
