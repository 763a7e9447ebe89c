package alnera.ru.storage.models.billing

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A subscription pack. channels and vodServices hold the pack's id lists as text.
 */
@Entity(tableName = "pack")
data class PackEntity(
    @PrimaryKey
    val packId: Int,
    val identifier: String,
    val packName: String,
    val description: String,
    val image: String,
    val duration: String,
    val price: String,
    val packType: Int,
    val adult: Boolean,
    val channels: String,
    val vodServices: String,
    @ColumnInfo(defaultValue = "0")
    val vodContentCount: Int,
    val archived: Boolean,
    val packFullDescription: String,
    val isPaid: Boolean,
    val promoButtonText: String,
    val promoAvailable: Boolean,
    val shortPromoText: String,
    val textUnderButton: String,
    @ColumnInfo(defaultValue = "0")
    val sort: Int
)
