package alnera.ru.storage.models.billing

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A purchase of a pack: its token, the paid period (begin to end) and the store it came from.
 */
@Entity(tableName = "purchase")
data class PurchaseEntity(
    @PrimaryKey
    val packId: Int,
    val purchaseToken: String?,
    val begin: Long,
    val end: Long,
    val autoPay: Boolean,
    val identifier: String?,
    val marketId: Int
)
