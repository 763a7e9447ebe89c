package alnera.ru.api.request.playlist

import com.squareup.moshi.Json

/**
 * Maps one category object onto non-null properties: id, name_ru, identifier, icon and sort.
 */
internal data class CategoryParser(
    @param:Json(name = "id") val id: Long,
    @param:Json(name = "name_ru") val nameRu: String,
    @param:Json(name = "identifier") val identifier: String,
    @param:Json(name = "icon") val icon: String,
    @param:Json(name = "sort") val sort: Int
)
