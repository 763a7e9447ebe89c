package alnera.ru.domain.models

import alnera.ru.domain.models.playlist.ChannelData

/**
 * The outcome of a playlist update: the channel to open (success), whether it came from the
 * loaded playlist, the error when nothing could be loaded, and the activation dates the channel
 * request returned.
 */
data class UpdatePlaylistDataResult(
    val success: ChannelData? = null,
    val isPlaylistLoaded: Boolean = false,
    val errorData: ErrorData? = null,
    val dateActivateV: Long? = null,
    val dateActivateM: Long? = null,
    val dateActivateN: Long? = null
)
