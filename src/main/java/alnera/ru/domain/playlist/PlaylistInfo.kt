/*
 * Holds channels in an IndexedMap keyed by string, together with last place, the sound-mute flag,
 * profile type, and an optional action and channel id.
 */
package alnera.ru.domain.playlist

import alnera.ru.domain.LastPlace
import alnera.ru.domain.ProfileType
import alnera.ru.domain.collections.IndexedMap
import alnera.ru.domain.models.playlist.ChannelData

data class PlaylistInfo(
    val channels: IndexedMap<String, ChannelData>?,
    val action: PlaylistAction? = null,
    val channelId: String? = null,
    val lastPlace: LastPlace,
    val enableSoundMute: Boolean,
    val profileType: ProfileType,
)
