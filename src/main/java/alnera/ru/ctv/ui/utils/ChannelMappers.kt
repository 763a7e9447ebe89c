package alnera.ru.ctv.ui.utils

import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.epg.models.QueueChannelData

/**
 * The programme-guide request for a channel: its id as a number and its stream time zone.
 */
fun mapToQueueChannelData(channel: ChannelData): QueueChannelData =
    QueueChannelData(id = channel.id.toLong(), timeZone = channel.streamTimeZone)
