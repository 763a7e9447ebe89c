package alnera.ru.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite channel and its place (favSort, from 1) in the favourites list.
 */
@Entity(tableName = "favourites")
data class FavouriteData(
    @PrimaryKey
    val channelId: Int,
    val isFavourite: Boolean,
    var favSort: Int
)
