/*
 * Holds a JSON response's required success flag and its optional message.
 */
package alnera.ru.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestResponseParser(
    @Json(name = "success") val success: Boolean,
    @Json(name = "message") val message: String?,
)
