package alnera.ru.epg.models

/**
 * The channel a programme guide is asked for: its numeric id and the time zone of its stream, in
 * whole hours.
 */
data class QueueChannelData(
    val id: Long,
    val timeZone: Int,
)
