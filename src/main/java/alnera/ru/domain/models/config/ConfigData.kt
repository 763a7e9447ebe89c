package alnera.ru.domain.models.config

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The app config the backend sends. The config table keeps the scalar parts and the ad settings;
 * the ads, packs, payment, teletarget, bravivio channels and auto pause lists live in their own
 * tables, so they are not columns here. userMinutes has no JSON key: it is kept in the table
 * only.
 */
@JsonClass(generateAdapter = true)
@Entity(tableName = "config")
data class ConfigData @JvmOverloads constructor(
    @Ignore
    @Json(name = "current_time") val currentTime: CurrentTimeData? = null,
    @PrimaryKey
    @Json(name = "hashsum") val hashSum: String,
    @Json(name = "regions") val regions: List<RegionsData>,
    @Ignore
    @Json(name = "ads") val ads: List<AdsData> = emptyList(),
    @Ignore
    @Json(name = "ads_bravivio") val adsBravivio: List<AdsData> = emptyList(),
    @Ignore
    @Json(name = "ads_banners") val adsBanners: List<AdsData> = emptyList(),
    @Json(name = "ads_global") val adsGlobal: AdsGlobalData,
    @Json(name = "ads_beat") val adsBeats: List<AdsBeatData>,
    @Json(name = "ads_beat_global") val adsBeatGlobal: AdsBeatGlobalData,
    @Json(name = "rate_timeout") val rateTimeout: Long,
    @Json(name = "vpaid") val vpaid: VpaidData,
    @Json(name = "share_text") val shareText: String,
    @Json(name = "ads_channels_defaults") val adsChannelsDefaults: AdsChannelsDefaultsData,
    @Json(name = "ads_channels") val adsChannels: Map<String, AdsChannelData>,
    @Json(name = "ads_midrolls_pattern") val adsMidrollsPattern: Map<String, AdsBravivioPatternData>,
    @ColumnInfo(defaultValue = "'{}'")
    @Json(name = "ads_replace_param") val adsParamsForReplace: Map<String, Map<String, String>> = emptyMap(),
    @Json(name = "get_epg_category") val getEpgCategory: List<Long>,
    @Json(name = "region") val region: RegionData,
    @Ignore
    @Json(name = "bravivio_channels") val bravivioChannels: List<String> = emptyList(),
    @Ignore
    @Json(name = "payment") val payment: PaymentData = PaymentData(),
    @Ignore
    @Json(name = "packs") val packs: List<PackData> = emptyList(),
    @ColumnInfo(name = "vitrina_request_interval", defaultValue = "10")
    @Json(name = "interval_request_v") val vitrinaRequestInterval: Long = 10,
    @ColumnInfo(name = "vitrina_cache_time", defaultValue = "10")
    @Json(name = "cache_ttl_v") val vitrinaCacheTime: Long = 10,
    @ColumnInfo(defaultValue = "'A12D4273'")
    @Json(name = "chromecast_id") val chromecastId: String = "A12D4273",
    @ColumnInfo(name = "yandex_sdk_url")
    @Json(name = "yandex_sdk_url") val yandexSdkUrl: String?,
    @ColumnInfo(name = "user_minutes", defaultValue = "0")
    @Json(ignore = true) val userMinutes: Int = 0,
    @ColumnInfo(name = "date_activate_v", defaultValue = "0")
    @Json(name = "date_activate_v") val dateActivateV: Long = 0,
    @ColumnInfo(name = "date_activate_m", defaultValue = "0")
    @Json(name = "date_activate_m") val dateActivateM: Long = 0,
    @ColumnInfo(name = "date_activate_n", defaultValue = "0")
    @Json(name = "date_activate_n") val dateActivateN: Long = 0,
    @Ignore
    @Json(name = "tvis_enabled_channels") val tvisEnabledChannels: List<Int>? = null,
    @Ignore
    @Json(name = "ads_teletarget") val adsTeletarget: List<AdsTeletargetData> = emptyList(),
    @Ignore
    @Json(name = "docs") val docsData: DocsData = DocsData(),
    @ColumnInfo(name = "lime_events_url")
    @Json(name = "lime_events_url") val rumEventsUrl: String? = null,
    @Ignore
    @Json(name = "auto_pause") val autoPause: AutoPause = AutoPause()
)
