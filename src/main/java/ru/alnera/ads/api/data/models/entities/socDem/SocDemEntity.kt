/*
 * Room row storing one channel's soc_dem settings, including a recheck flag and an expiry time in
 * milliseconds.
 */
package ru.alnera.ads.api.data.models.entities.socDem

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * channel_id alone is the primary key, so there is at most one row per channel.
 */
@Entity(tableName = "soc_dem")
internal data class SocDemEntity(

    @ColumnInfo(name = "channel_id")
    @PrimaryKey
    val channelId: Int,

    @ColumnInfo(name = "mh_vtr_id")
    val mhVtrId: String,

    @ColumnInfo(name = "recheck_on_channel_change")
    val recheckOnChannelChange: Boolean,

    @ColumnInfo(name = "expiry_date")
    val expiryDateInMill: Long
)
