/*
 * Holds one channel identifier read as a Long from the JSON key "id".
 */
package alnera.ru.api.request.billing

import com.squareup.moshi.Json

data class Channels(
    @Json(name = "id")
    val id: Long,
)
