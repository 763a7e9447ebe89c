/*
 * Room row for a playlist category keyed by id, with nameRu stored in the name_ru column. The SQL
 * default of 0 on sort applies only to inserts that leave that column out, because Room's
 * generated inserts always write it.
 */
package alnera.ru.storage.models.playlist

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PlaylistCategory")
data class PlaylistCategoryEntity(
    @PrimaryKey
    val id: Long,
    @ColumnInfo(name = "name_ru")
    val nameRu: String?,
    val identifier: String,
    val icon: String,
    @ColumnInfo(defaultValue = "0")
    val sort: Int
)
