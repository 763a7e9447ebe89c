/*
 * Click-through holder with an optional id and optional content text.
 */
package tv.alnera.lime_vast.data

data class NonLinearClickThru(
    val id: String?,
    val content: String?
)
