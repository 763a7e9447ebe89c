package alnera.ru.api.request.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reply of "get-payment": the payment's status code.
 */
@JsonClass(generateAdapter = true)
data class PaymentInfoParser(
    @Json(name = "code") val statusCode: String,
)
