package ru.alnera.ads.api.data.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One channel entry of the VPAID settings: the channel key and its page, beside the default page.
 * */
@Entity(tableName = "vpaid")
data class AdsVpaidEntity(
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "default_page_url")
    val defaultPageUrl: String?,
    @ColumnInfo(name = "key")
    @PrimaryKey val key: String,
    @ColumnInfo(name = "value")
    val value: String?
)
