/*
 * Holds the boolean read from the JSON key "success".
 */
package alnera.ru.api.request.authorization.tv

import com.squareup.moshi.Json

data class LoginInTvParser (
    @Json(name = "success")
    val success: Boolean,
)
