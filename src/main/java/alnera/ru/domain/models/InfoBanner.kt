package alnera.ru.domain.models

import com.squareup.moshi.Json

/**
 * A news banner shown once at start; its id is remembered so the same banner is not shown again.
 */
data class InfoBanner(
    @param:Json(name = "id") val id: Int,
    @param:Json(name = "title") val title: String?,
    @param:Json(name = "text") val text: String?,
    @param:Json(name = "image") val image: String?
)
