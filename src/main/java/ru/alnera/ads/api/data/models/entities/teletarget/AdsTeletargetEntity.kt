/*
 * Maps a channel to a URL; the same class serves as both a Room row and a Moshi JSON model.
 */
package ru.alnera.ads.api.data.models.entities.teletarget

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * Primary key channel_id allows one URL per channel.
 */
@Entity(tableName = "ads_teletarget")
internal data class AdsTeletargetEntity(

    @ColumnInfo(name = "channel_id")
    @PrimaryKey
    @Json(name = "channel_id")
    val channelId: Long,

    @ColumnInfo(name = "url")
    @Json(name = "url")
    val url: String
)
