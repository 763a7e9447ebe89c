package alnera.ru.domain.models.config

import com.squareup.moshi.Json

/**
 * The region the viewer's IP address belongs to.
 */
data class RegionData(
    @param:Json(name = "code") val code: Int,
    @param:Json(name = "name") val name: String
)
