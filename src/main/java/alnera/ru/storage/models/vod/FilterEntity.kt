/*
 * Room row for a VOD filter, keyed by its filterName string.
 */
package alnera.ru.storage.models.vod

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vodFilter")
data class FilterEntity(
    @PrimaryKey
    val filterName: String,
    val title: String?
)
