/*
 * Plain value holder for a pack advantage's name, description and image file.
 */
package alnera.ru.common.models.billing

data class PackAdvantagesData(
    val name: String,
    val description: String,
    val imageFile: String
)
