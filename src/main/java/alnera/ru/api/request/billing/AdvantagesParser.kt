/*
 * Holds one advantage entry: its name, its description and an image file string.
 */
package alnera.ru.api.request.billing

import com.squareup.moshi.Json

data class AdvantagesParser(
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "image_file")
    val imageFile: String,
)
