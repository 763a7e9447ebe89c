/*
 * Events an ad player reports: click, error, resume, completion or skip.
 */
package ru.alnera.ads.ad.events

enum class PlayerEvent {
    CLICKED,
    ERROR,
    RESUME,
    VIDEO_COMPLETED,
    VIDEO_SKIPPED
}
