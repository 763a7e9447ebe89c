/*
 * Room row for a VOD collection keyed by id; every other column may be null.
 */
package alnera.ru.storage.models.vod

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vodCollections")
data class CollectionsEntity(
    @PrimaryKey
    val id: Int,
    val title: String?,
    val type: String?,
    val prettyUrl: String?
)
