package alnera.ru.storage.models.vod

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A VOD category; genresId lists the ids of its genres as text.
 */
@Entity(tableName = "vodCategory")
data class VodCategoryEntity(
    @PrimaryKey
    val id: Int,
    val title: String,
    val path: String,
    val genresId: String,
    val contents: Int,
    @ColumnInfo(defaultValue = "'0'")
    val imageUrl: String
)
