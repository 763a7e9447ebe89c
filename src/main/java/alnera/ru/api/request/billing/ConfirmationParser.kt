package alnera.ru.api.request.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reply of "payment": the confirmation token or data for the payment page and the order id.
 */
@JsonClass(generateAdapter = true)
data class ConfirmationParser(
    @Json(name = "confirmation_token") val confirmationToken: String?,
    @Json(name = "confirmation_data") val confirmationData: String?,
    @Json(name = "order_id") val orderId: String,
)
