package alnera.ru.api.request.billing

import com.squareup.moshi.Json

/**
 * Reply of a disable-subscription call: a success flag and the server message.
 */
data class DisableSubscriptionParser(
    @Json(name = "success") val success: Boolean,
    @Json(name = "message") val message: String?,
)
