/*
 * Maps the profile_id, email and token JSON fields onto typed properties.
 */
package alnera.ru.api.request.authorization.device

import com.squareup.moshi.Json

data class DeviceAuthorizeParser(
    @Json(name = "profile_id") val profileId: Long,
    @Json(name = "email") val email: String,
    @Json(name = "token") val token: String,
)
