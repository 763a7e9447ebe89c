/*
 * Resource content string tagged with its creative type; neither field is nullable.
 */
package tv.alnera.lime_vast.data

data class StaticResource(
    val content: String,
    val creativeType: String
)
