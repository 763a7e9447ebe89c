package alnera.ru.domain.models

import alnera.ru.domain.ProfileType
import alnera.ru.domain.models.playlist.ChannelData

/**
 * What the app opens at start or on a push: a channel, the subscription screen, or nothing.
 */
sealed class OpenData {

    object DoNothing : OpenData()

    /**
     * Opening a channel, in the given profile.
     */
    abstract class OpenChannel : OpenData() {
        abstract val channelData: ChannelData
        abstract val profileType: ProfileType
    }

    data class OpenFirstChannel(
        override val channelData: ChannelData,
        override val profileType: ProfileType = ProfileType.DEFAULT
    ) : OpenChannel()

    data class OpenFirstKidsChannel(
        override val channelData: ChannelData,
        override val profileType: ProfileType = ProfileType.KIDS
    ) : OpenChannel()

    /**
     * The channel watched last: isMuted is its stored sound state, lastPlace whether it was
     * opened from the favourites.
     */
    data class OpenLastChannel(
        override val channelData: ChannelData,
        override val profileType: ProfileType,
        val isMuted: Boolean,
        val lastPlace: Boolean
    ) : OpenChannel()

    data class OpenPushChannel(
        override val channelData: ChannelData,
        override val profileType: ProfileType
    ) : OpenChannel()

    /**
     * The subscription screen, and the channel to open behind it, if any.
     */
    data class OpenSubscription(val openChannel: OpenChannel?) : OpenData()
}
