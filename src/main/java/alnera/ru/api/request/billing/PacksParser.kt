package alnera.ru.api.request.billing

import com.squareup.moshi.Json

/**
 * One subscription pack of "pack-list": its price and period, and what it opens (channels, VOD
 * services) with its advantages.
 */
data class PacksParser(
    @Json(name = "id") val id: Long,
    @Json(name = "pack_identifier") val identifier: String,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: String,
    @Json(name = "currency_label") val currencyLabel: String,
    @Json(name = "count") val count: Int,
    @Json(name = "channels") val channels: List<Channels> = emptyList(),
    @Json(name = "vod_services") val vodServices: List<VodService> = emptyList(),
    @Json(name = "advantages") val advantages: List<AdvantagesParser> = emptyList(),
)
