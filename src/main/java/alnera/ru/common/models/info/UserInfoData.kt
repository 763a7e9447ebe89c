/*
 * Groups a user's country, region, organisation and IP with the server name and the server
 * date-time text as immutable values.
 */
package alnera.ru.common.models.info

data class UserInfoData(
    val country: String,
    val regionCode: Int,
    val org: String,
    val serverName: String,
    val serverDateTime: String,
    val ip: String
)
