/*
 * Room link table pairing channels with integer tz values.
 */
package ru.alnera.ads.api.data.models.entities.teletarget

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key permits several tz values per channel but no duplicate pairs.
 */
@Entity(
    tableName = "teletarget_tz",
    primaryKeys = ["channel_id", "tz"]
)
internal data class TeletargetTz(

    @ColumnInfo(name = "channel_id")
    val channelId: Long,

    @ColumnInfo(name = "tz")
    val tz: Int
)
