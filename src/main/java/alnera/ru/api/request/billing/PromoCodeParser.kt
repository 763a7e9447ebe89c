/*
 * Holds a promo code response. success and message are required, while the active_promocode list
 * may be missing or null.
 */
package alnera.ru.api.request.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCodeParser(
    @Json(name = "success") val success: Boolean,
    @Json(name = "message") val message: String,
    @Json(name = "active_promocode") val activePromoCodePares: List<ActivePromoCodesPares>?
)
