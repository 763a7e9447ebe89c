/*
 * Pairs an event name with its content; TrackingWrapper's list lookup matches names exactly.
 */
package tv.alnera.lime_vast.data.jsonWrapper.tracking

data class MappedTracking(
    val event: String,
    val content: String,
)
