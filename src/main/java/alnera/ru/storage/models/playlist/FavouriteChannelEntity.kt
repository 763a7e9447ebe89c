package alnera.ru.storage.models.playlist

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite channel and its place in the favourites list.
 */
@Entity(tableName = "favourite_channel")
data class FavouriteChannelEntity(
    @PrimaryKey
    val favChannelId: Long,
    val position: Int
)
