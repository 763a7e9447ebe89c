/*
 * Moshi model for a Teletarget ad entry that pairs a channel id and URL with an integer list, tz,
 * which defaults to empty.
 */
package ru.alnera.ads.api.data.models.parsers.ads

import com.squareup.moshi.Json

internal data class AdsTeletargetParser(
    @Json(name = "channel_id") val channelId: Long,
    @Json(name = "url") val url: String,
    @Json(name = "tz") val tz: List<Int> = emptyList()
)
