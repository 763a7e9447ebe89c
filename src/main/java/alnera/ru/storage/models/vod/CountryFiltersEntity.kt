/*
 * Room row for one country filter option, keyed by id; title and code may be null.
 */
package alnera.ru.storage.models.vod

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vodCountryFilter")
data class CountryFiltersEntity(
    @PrimaryKey
    val id: Int,
    val title: String?,
    val code: String?
)
