package alnera.ru.common.repositories

import kotlinx.coroutines.flow.Flow
import alnera.ru.common.models.epg.EpgData
import alnera.ru.epg.models.QueueChannelData

/**
 * The programme guide of the channels.
 */
interface EpgRepository {

    /**
     * The channel's programmes from the one on air to the end of the channel's day, in start
     * order; the one on air carries its progress. Loads them first when they are not stored for
     * the channel's time zone and the current region. Emits again every minute and on each change.
     */
    fun getEpg(channel: QueueChannelData): Flow<List<EpgData>>

    /**
     * The id of the programme the vitrina guide has on air now, 0 when none.
     */
    fun getVitrinaEpgId(): Flow<Long>

    /**
     * The ad category code of a programme, null in mute mode or when it has none.
     */
    fun getAdCode(epgData: EpgData): String?

    fun setRegionCode(regionCode: Int)

    /**
     * Difference between the server and the device clock, in milliseconds.
     */
    fun getTimeDiff(): Flow<Long>
}
