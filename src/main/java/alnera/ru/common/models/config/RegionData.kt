/*
 * Describes one region by its numeric id, name, numeric code and ISO 3166-2 code string.
 */
package alnera.ru.common.models.config

data class RegionData(
    val id: Int,
    val name: String,
    val code: Int,
    val regionIso3166_2: String
)
