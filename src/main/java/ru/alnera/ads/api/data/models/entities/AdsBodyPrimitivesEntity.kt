package ru.alnera.ads.api.data.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The single values of the ads settings, kept in one row (id 0).
 * @param yandexSdkUrl the address of the Yandex VPAID page.
 * @param intervalRequestV the interval of the vitrina ads requests.
 * @param cacheTtlV the life time of the vitrina ads cache.
 * @param applovinSdkKey the key of the AppLovin SDK.
 * */
@Entity(tableName = "ads_body_primitives")
data class AdsBodyPrimitivesEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey val id: Long = 0,
    @ColumnInfo(name = "yandex_sdk_url")
    val yandexSdkUrl: String?,
    @ColumnInfo(name = "interval_request_v")
    val intervalRequestV: Int,
    @ColumnInfo(name = "cache_ttl_v")
    val cacheTtlV: Int,
    @ColumnInfo(name = "applovin_sdk_key")
    val applovinSdkKey: String?
)
