/*
 * Room row for a year-range filter keyed by id; yearFrom and yearTo are nullable strings, not
 * numbers.
 */
package alnera.ru.storage.models.vod

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vodYearFilter")
data class YearFiltersEntity(
    @PrimaryKey
    val id: Int,
    val title: String?,
    val yearFrom: String?,
    val yearTo: String?
)
