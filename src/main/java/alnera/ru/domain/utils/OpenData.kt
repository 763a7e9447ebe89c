package alnera.ru.domain.utils

import alnera.ru.domain.models.ChannelRequestData
import alnera.ru.domain.models.playlist.ChannelData
import alnera.ru.domain.models.playlist.StreamData

/**
 * The channel of a single-channel request, ready to be opened: the channel description and its
 * stream as the request returned them. A null cdn becomes an empty string, and the channel is
 * not a favourite.
 */
fun ChannelRequestData.getOpenData(): ChannelData = ChannelData(
    id,
    ruName,
    address,
    sortIndex,
    access,
    number,
    image,
    isForeign,
    regionCode,
    sort,
    drmStatus,
    isFederal,
    useForeignPlayer,
    owner,
    categories,
    vitrinaEventsUrl,
    hasEpg,
    timeZone,
    withUrlSound,
    foreignPlayerKey,
    foreignPlayer,
    isVitrina,
    StreamData(
        url,
        urlSound,
        cdn ?: "",
        archive
    ),
    0,
    false,
    useExternalPlayer,
    externalPlayerCode,
    drm,
    keyServer
)
