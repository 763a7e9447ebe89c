/*
 * One purchased pack with its id, begin and end values, auto-payment flag and identifier, bound to
 * snake_case JSON keys.
 */
package alnera.ru.api.request.billing

import com.squareup.moshi.Json

data class PurchaseParser (
        @Json(name = "pack_id") val packId: Long,
        @Json(name = "begin") val begin: Long,
        @Json(name = "end") val end: Long,
        @Json(name = "autopay") val autoPay: Boolean,
        @Json(name = "pack_identifier") val identifier: String
)
