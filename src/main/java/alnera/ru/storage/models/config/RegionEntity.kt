/*
 * Room row for one region, keyed by id, with its name, numeric code and regionIso3166_2 text.
 */
package alnera.ru.storage.models.config

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "region")
data class RegionEntity(
    @PrimaryKey
    val id: Int,
    val name: String,
    val code: Int,
    val regionIso3166_2: String
)
