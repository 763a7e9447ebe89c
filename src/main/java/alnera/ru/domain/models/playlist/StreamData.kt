package alnera.ru.domain.models.playlist

/**
 * A channel's stream addresses: common is the main stream, sound the audio-only one, cdn the
 * CDN copy (empty when there is none) and archive the recordings.
 */
data class StreamData(
    val common: String,
    val sound: String,
    val cdn: String,
    val archive: String?
)
