package alnera.ru.storage.models.billing

import androidx.room.Entity

/**
 * One advantage listed for a pack; a pack has several, told apart by name.
 */
@Entity(tableName = "PackAdvantages", primaryKeys = ["packId", "name"])
data class PackAdvantagesEntity(
    val packId: Int,
    val name: String,
    val description: String?,
    val imageFile: String?
)
