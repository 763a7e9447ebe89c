/*
 * Holds the single string read from the required JSON key "ip". UserInfoParserJsonAdapter reads
 * and writes it.
 */
package alnera.ru.api.request.authorization.userInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoParser (
    @Json(name = "ip")
    val ip: String,
)
