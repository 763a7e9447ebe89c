/*
 * Holds a language's name and isoName code, and is Serializable so instances can go through Java
 * serialization.
 */
package alnera.ru.common.models.language

import java.io.Serializable

data class LanguageData(
    val name: String,
    val isoName: String
): Serializable
