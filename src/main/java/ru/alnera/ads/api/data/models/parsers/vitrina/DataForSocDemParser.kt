/*
 * Moshi model of the settings for socio-demographic requests: an API URL, a numeric version id, a
 * secret, a product, a bearer token and a string map.
 */
package ru.alnera.ads.api.data.models.parsers.vitrina

import com.squareup.moshi.Json

internal data class DataForSocDemParser(
    @Json(name = "soc_api_url") val socApiUrl: String,
    @Json(name = "soc_version_id") val socVersionId: Long,
    @Json(name = "soc_secret") val socSecret: String,
    @Json(name = "product") val product: String,
    @Json(name = "bearer_token") val bearerToken: String,
    @Json(name = "soc_map") val socMap: Map<String,String>
)
