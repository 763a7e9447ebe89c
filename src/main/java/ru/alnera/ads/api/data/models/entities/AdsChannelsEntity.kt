package ru.alnera.ads.api.data.models.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.squareup.moshi.Json
import ru.alnera.ads.api.data.database.IntListConverter

/**
 * @param key is the key under which the current channel data is stored.
 * @param allowFirstStart is the flag which means, do show ads or not for the first open a channel.
 * @param adsCount is the count of ads which shows at one time.
 * @param allowNotTargetAds is the flag which means is allowed to show ads without target.
 * @param showButtonAndText is the flag for showing the button and text.
 * @param showInterstitialTarget is the flag for showing targeted interstitial ads.
 * @param adsLgType is the type of the ads.
 * @param adsAmountPre is the count of ads which shows at pre-roll time.
 * @param adsSequencePre is the sequence of ads shown at pre-roll time.
 * @param adsWaitType is the type of the counter while video ads is loading before show it to user.
 * @param exitFsEnabled is the flag which means show ads after channel switching in the full-screen mode or not.
 * @param zenreFenEnabled is the flag for using pause-roll ads or not.
 * @param postRollEnabled is the flag for using post-roll ads or not.
 * @param adsSdkList Define the priority of the ad networks by their identifiers.
 * @param isSendToMonitoring The flag which responsible for sending the statistics to monitoring.
 * @param videoAdTimeoutMill The timeout of the ad loading in milliseconds.
 * */
@Entity(tableName = "ads_channels")
@TypeConverters(IntListConverter::class)
data class AdsChannelsEntity(
    @ColumnInfo(name = "key")
    @PrimaryKey val key: String,

    @ColumnInfo(name = "allow_first_start")
    val allowFirstStart: Boolean,

    @ColumnInfo(name = "ads_count")
    val adsCount: Int,

    @ColumnInfo(name = "allow_not_target_ads")
    val allowNotTargetAds: Boolean,

    @ColumnInfo(name = "show_button_and_text")
    val showButtonAndText: Boolean,

    @ColumnInfo(name = "show_interstitial_target")
    val showInterstitialTarget: Boolean,

    @ColumnInfo(name = "ads_lg_type")
    val adsLgType: Int,

    @ColumnInfo(name = "ads_amount_pre")
    val adsAmountPre: Int,

    @Json(name = "ads_sequence_pre")
    val adsSequencePre: List<Int> = emptyList(),

    @ColumnInfo(name = "ads_wait_type")
    val adsWaitType: Int,

    @ColumnInfo(name = "exit_fs_enabled")
    val exitFsEnabled: Boolean,

    @ColumnInfo(name = "pause_roll_enabled")
    val zenreFenEnabled: Boolean,

    @ColumnInfo(name = "post_roll_enabled")
    val postRollEnabled: Boolean,

    @ColumnInfo(name = "ads_sdk_list", defaultValue = "")
    val adsSdkList: List<Int> = emptyList(),

    @ColumnInfo(name = "is_send_to_monitoring", defaultValue = "false")
    val isSendToMonitoring: Boolean = false,

    @ColumnInfo(name = "video_ad_timeout_mill", defaultValue = "30000")
    val videoAdTimeoutMill: Int = 30000
)
