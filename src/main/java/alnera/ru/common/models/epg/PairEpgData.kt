package alnera.ru.common.models.epg

/**
 * The programme on now and the one after it; either is null when the schedule has none.
 */
data class PairEpgData(
    val currentEpg: EpgData?,
    val nextEpg: EpgData?
)
