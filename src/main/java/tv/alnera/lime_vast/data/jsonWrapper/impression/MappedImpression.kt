/*
 * Pairs an impression id with its content; ImpressionWrapper reads only content.
 */
package tv.alnera.lime_vast.data.jsonWrapper.impression

data class MappedImpression(
    val id: String,
    val content: String,
)
