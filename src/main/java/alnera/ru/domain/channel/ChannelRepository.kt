package alnera.ru.domain.channel

import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.ChannelRequestData
import alnera.ru.domain.requests.RequestInterface

/**
 * Loads a single channel's stream data from the backend.
 */
interface ChannelRepository {

    fun loadChannel(
        id: String,
        tz: String,
        region: String?,
        requestInterface: RequestInterface<ChannelRequestData?>?
    )

    /**
     * Loads the stored channel with this id, if the playlist of the profile has it.
     */
    fun loadChannel(channelId: String, profileType: ProfileType)
}
