/*
 * Wraps a single required guid string read from JSON.
 */
package alnera.ru.api.request.authorization.fingerprint

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FingerPrintParser(
    @Json(name = "guid") val guid: String,
)
