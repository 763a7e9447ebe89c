/*
 * Holds one playlist category as immutable values: a numeric id, nameRu, an identifier, an icon
 * and an integer sort value.
 */
package alnera.ru.common.models.playlist

data class CategoryData(
    val id: Long,
    val nameRu: String,
    val identifier: String,
    val icon: String,
    val sort: Int
)
