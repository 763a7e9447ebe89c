/*
 * Moshi model that holds a default page URL and a map of channels from string to string.
 */
package ru.alnera.ads.api.data.models.parsers.ads

import com.squareup.moshi.Json

internal data class AdsVpaidParsers(
    @Json(name = "default_page_url") val defaultPageUrl: String,
    @Json(name = "channels") val channels: Map<String, String>
)
