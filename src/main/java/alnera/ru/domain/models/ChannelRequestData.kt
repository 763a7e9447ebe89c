package alnera.ru.domain.models

/**
 * One channel as the single-channel request returns it: the channel's description, its stream
 * addresses (url, urlSound, cdn, archive) for the requested time zone, its player and DRM settings,
 * and the activation dates of the measurement services.
 */
data class ChannelRequestData(
    val id: String,
    val ruName: String,
    val address: String,
    val sortIndex: Int,
    val access: String,
    val number: Int?,
    val image: String?,
    val isForeign: Boolean,
    val regionCode: Int,
    val sort: Int,
    val drmStatus: Int,
    val isFederal: Boolean,
    val useForeignPlayer: Boolean,
    val owner: String?,
    val categories: List<Int>,
    val vitrinaEventsUrl: String?,
    val hasEpg: Boolean,
    val timeZone: Int,
    val withUrlSound: Boolean,
    val foreignPlayerKey: String?,
    val foreignPlayer: String?,
    val isVitrina: Boolean,
    val url: String,
    val urlSound: String,
    val cdn: String?,
    val archive: String?,
    val useExternalPlayer: Boolean,
    val externalPlayerCode: String?,
    val drm: Boolean,
    val keyServer: String,
    val dateActivateV: Long?,
    val dateActivateM: Long?,
    val dateActivateN: Long?
)
