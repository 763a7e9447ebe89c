package ru.alnera.ads.api.data.models.entities.ads

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Limits an ad block to a channel; a block without rows here plays on every channel.
 * */
@Entity(
    tableName = "ads_target",
    primaryKeys = ["ads_id", "channel_id"]
)
data class AdsTargetEntity(
    @ColumnInfo(name = "ads_id")
    val adsId: Long,
    @ColumnInfo(name = "channel_id")
    val channelId: Int
)
