/*
 * Defines the Room table ads_channels_defaults as an immutable data class, with one row per id
 * holding ad-display flags, counts, type codes and request strings. Room maps each property by its
 * ColumnInfo name rather than its Kotlin name, so the two can differ, as zenreFenEnabled does with
 * pause_roll_enabled. The two List<Int> fields are stored through IntListConverter.
 */
package ru.alnera.ads.api.data.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.alnera.ads.api.data.database.IntListConverter

/**
 * The id defaults to 0 and the PrimaryKey has no autoGenerate, so every row built without an
 * explicit id shares key 0, and a second insert of such a row hits the same key. Each ColumnInfo
 * defaultValue becomes the column's SQL DEFAULT, so it should match the Kotlin default, as 30000
 * does for videoAdTimeoutMill.
 */
@Entity(tableName = "ads_channels_defaults")
@TypeConverters(IntListConverter::class)
data class AdsChannelsDefaultsEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "allow_first_start")
    val allowFirstStart: Boolean,
    @ColumnInfo(name = "ads_count")
    val adsCount: Int,
    @ColumnInfo(name = "allow_not_target_ads")
    val allowNotTargetAds: Boolean,
    @ColumnInfo(name = "type_finish")
    val typeFinish: Long,
    @ColumnInfo(name = "type_start")
    val typeStart: Long,
    @ColumnInfo(name = "beat_before_start")
    val beatBeforeStart: Boolean,
    @ColumnInfo(name = "confirm_go_to_site")
    val confirmGoToSite: Boolean,
    @ColumnInfo(name = "return_to_channel_if_noads")
    val returnToChannelIfNoads: Boolean,
    @ColumnInfo(name = "show_button_and_text")
    val showButtonAndText: Boolean,
    @ColumnInfo(name = "show_interstitial_target")
    val showInterstitialTarget: Boolean,
    @ColumnInfo(name = "ads_lg_type")
    val adsLgType: Int,
    @ColumnInfo(name = "ads_amount_pre")
    val adsAmountPre: Int,
    @ColumnInfo(name = "ads_sequence_pre")
    val adsSequencePre: List<Int> = emptyList(),
    @ColumnInfo(name = "request_vitrina_pre")
    val requestVitrinaPre: String,
    @ColumnInfo(name = "request_vitrina_mid")
    val requestVitrinaMid: String,
    @ColumnInfo(name = "ads_wait_type")
    val adsWaitType: Int,
    @ColumnInfo(name = "exit_fs_enabled")
    val exitFsEnabled: Boolean,
    @ColumnInfo(name = "pause_roll_enabled")
    val zenreFenEnabled: Boolean,
    @ColumnInfo(name = "post_roll_enabled")
    val postRollEnabled: Boolean,
    @ColumnInfo(name = "mid_to_end_scte")
    val midToEndScte: Boolean,
    @ColumnInfo(name = "ads_sdk_list", defaultValue = "")
    val adsSdkList: List<Int> = emptyList(),
    @ColumnInfo(name = "is_send_to_monitoring", defaultValue = "false")
    val isSendToMonitoring: Boolean = false,
    @ColumnInfo(name = "video_ad_timeout_mill", defaultValue = "30000")
    val videoAdTimeoutMill: Int = 30000
)
