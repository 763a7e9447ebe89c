/*
 * Holds the result of a playlist update: the channels, or error data, each null by default.
 */
package alnera.ru.domain.usecases

import alnera.ru.domain.models.ErrorData
import alnera.ru.domain.models.playlist.ChannelData

internal data class UpdatePlaylistData(
    val success: List<ChannelData>? = null,
    val errorData: ErrorData? = null
)
