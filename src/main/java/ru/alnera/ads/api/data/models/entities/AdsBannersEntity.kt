package ru.alnera.ads.api.data.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A banner block of the ads settings. isOnl and isArh are stored as numbers, as they arrive.
 * */
@Entity(tableName = "ads_banners")
data class AdsBannersEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "url")
    val url: String?,
    @ColumnInfo(name = "is_onl")
    val isOnl: Int,
    @ColumnInfo(name = "is_arh")
    val isArh: Int,
    @ColumnInfo(name = "type_sdk")
    val typeSdk: String?,
    @ColumnInfo(name = "type_identity")
    val typeIdentity: String?,
    @ColumnInfo(name = "type_block")
    val typeBlock: Int,
    @ColumnInfo(name = "type_device")
    val typeDevice: Int,
    @ColumnInfo(name = "orientation")
    val orientation: Int,
    @ColumnInfo(name = "width_percent")
    val widthPercent: Double,
    @ColumnInfo(name = "max_width_percent")
    val maxWidthPercent: Double,
    @ColumnInfo(name = "code")
    val code: String?,
    @ColumnInfo(name = "enable_cache")
    val enableCache: Boolean,
    @ColumnInfo(name = "window")
    val window: Int,
    @ColumnInfo(name = "sort")
    val sort: Int
)
