/*
 * Room table of string key/value pairs grouped by channel.
 */
package ru.alnera.ads.api.data.models.entities.socDem

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows many keys per channel but each key only once.
 */
@Entity(
    tableName = "socio_demographics",
    primaryKeys = ["channel_id", "key"]
)
internal data class SocioDemographicsEntity(

    @ColumnInfo(name = "channel_id")
    val channelId: Int,

    @ColumnInfo(name = "key")
    val key: String,

    @ColumnInfo(name = "value")
    val value: String
)
