package alnera.ru.api.request.epg

import com.squareup.moshi.Json

/**
 * The programmes of one channel under "data".
 */
data class EpgParser(
    @Json(name = "data") val data: List<EpgItemParser>,
)

/**
 * One programme; times are epoch seconds.
 */
data class EpgItemParser(
    @Json(name = "id") val id: Long,
    @Json(name = "time_start") val timeStart: Long,
    @Json(name = "time_stop") val timeStop: Long,
    @Json(name = "date") val date: String?,
    @Json(name = "date_title") val dateTitle: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subTitle: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "rating") val rating: Int?,
    @Json(name = "video_url") val videoUrl: String?,
    @Json(name = "ads_code") val adsCode: String?,
    @Json(name = "preview_url") val previewUrl: String?,
    @Json(name = "day_diff") val dayDiff: Int = 0,
    @Json(name = "msk_datetime_start") val mskDateTimeStart: String?,
)
