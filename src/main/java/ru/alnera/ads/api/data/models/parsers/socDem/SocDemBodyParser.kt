/*
 * Moshi model of a socio-demographic response body: a status, an id, an optional list of string
 * maps and two fields of unfixed type.
 */
package ru.alnera.ads.api.data.models.parsers.socDem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this adapter at compile time; the Any? fields take whatever JSON value
 * arrives, including null.
 */
@JsonClass(generateAdapter = true)
internal data class SocDemBodyParser(
    @Json(name = "status") val status: String,
    @Json(name = "mh_vtr_id") val mhVtrId: String,
    @Json(name = "socio_demographics") val socioDemographics: List<Map<String, String>>? = null,
    @Json(name = "recheck_on_channel_change") val recheckOnChannelChange: Any?,
    @Json(name = "expiry_date") val expiryDate: Any?
)
