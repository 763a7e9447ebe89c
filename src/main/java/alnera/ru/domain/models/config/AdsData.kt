package alnera.ru.domain.models.config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * One ad source of the config. typeSdk names the SDK that plays it, typeIdentity the kind of
 * request, channels the channels it is limited to (empty for all). typeAds is not sent: the app
 * sets it when it sorts the ads (default, bravivio, banner, with a _target suffix for channel
 * limited ones).
 */
@Entity(tableName = "ads")
data class AdsData(
    @PrimaryKey
    @param:Json(name = "id") val id: String,
    @param:Json(name = "url") var url: String,
    @param:Json(name = "is_onl") val isOnl: Int = 0,
    @param:Json(name = "is_arh") val isArh: Int = 0,
    @param:Json(name = "type_sdk") val typeSdk: String,
    @param:Json(name = "type_identity") val typeIdentity: String,
    @param:Json(name = "type_block") val typeBlock: Int = 0,
    @param:Json(name = "type_device") val typeDevice: Int = 0,
    @param:Json(name = "orientation") val orientation: Int = 0,
    @param:Json(name = "width_percent") val widthPercent: Double = 0.0,
    @param:Json(name = "max_width_percent") val maxWidthPercent: Double = 0.0,
    @param:Json(name = "code") val code: String? = null,
    @param:Json(name = "enable_cache") val enableCache: Boolean = false,
    @param:Json(name = "window") val window: Int = 0,
    @param:Json(name = "sort") val sort: Int = 0,
    @param:Json(name = "channels") val channels: List<Int> = emptyList(),
    @Json(ignore = true) var typeAds: String = ""
)
