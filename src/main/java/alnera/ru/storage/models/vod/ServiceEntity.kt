/*
 * Room row for a VOD service keyed by serviceId; packsId is one nullable text column, not a
 * relation to another table.
 */
package alnera.ru.storage.models.vod

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vodService")
data class ServiceEntity(
    @PrimaryKey
    val serviceId: Int,
    val serviceName: String?,
    val title: String?,
    val logo: String?,
    val packsId: String?
)
