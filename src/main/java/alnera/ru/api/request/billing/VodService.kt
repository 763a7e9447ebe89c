/*
 * Pairs an integer service_id with an integer total from JSON.
 */
package alnera.ru.api.request.billing

import com.squareup.moshi.Json

data class VodService(
        @Json(name = "service_id") val serviceId: Int,
        @Json(name = "total") val total: Int
)
