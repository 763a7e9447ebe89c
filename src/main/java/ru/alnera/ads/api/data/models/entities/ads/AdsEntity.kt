package ru.alnera.ads.api.data.models.entities.ads

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A full-screen ad block of the ads settings. slotType tells the pre-roll blocks ("default")
 * from the mid-roll ones ("bravivio"); the channels a block is limited to are in ads_target.
 * */
@Entity(tableName = "ads_entity")
data class AdsEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "url")
    val url: String?,
    @ColumnInfo(name = "federal")
    val federal: Int,
    @ColumnInfo(name = "regional")
    val regional: Int,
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
    @ColumnInfo(name = "code")
    val code: String?,
    @ColumnInfo(name = "enable_cache")
    val enableCache: Boolean,
    @ColumnInfo(name = "window")
    val window: Int,
    @ColumnInfo(name = "sort")
    val sort: Int,
    @ColumnInfo(name = "is_lime_type")
    val isLimeType: Int,
    @ColumnInfo(name = "pack_id")
    val packId: String?,
    @ColumnInfo(name = "button_text")
    val buttonText: String?,
    @ColumnInfo(name = "is_send_to_monitoring")
    val isSendToMonitoring: Boolean,
    @ColumnInfo(name = "volume_level")
    val volumeLevel: Int,
    @ColumnInfo(name = "slot_type")
    val slotType: String?
)
