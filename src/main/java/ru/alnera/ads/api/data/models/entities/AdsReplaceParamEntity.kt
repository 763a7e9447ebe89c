package ru.alnera.ads.api.data.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The values a channel puts into the ad addresses in place of their parameters.
 * */
@Entity(tableName = "ads_replace_param")
data class AdsReplaceParamEntity(
    @ColumnInfo(name = "key")
    @PrimaryKey val key: String,
    @ColumnInfo(name = "ad_channel_id_sbsell")
    val adChannelIdSbsell: String?,
    @ColumnInfo(name = "ad_channel_theme")
    val adChannelTheme: String?,
    @ColumnInfo(name = "ad_channel_category")
    val adChannelCategory: String?
)
