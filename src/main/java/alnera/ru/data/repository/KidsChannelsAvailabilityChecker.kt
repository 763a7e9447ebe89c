/*
 * Reports true when the channel list has at least one entry, otherwise false.
 */
package alnera.ru.data.repository

import alnera.ru.domain.models.playlist.ChannelData

internal object KidsChannelsAvailabilityChecker : (List<ChannelData>) -> Boolean {
    override fun invoke(it: List<ChannelData>): Boolean =
        it.isNotEmpty()

}
