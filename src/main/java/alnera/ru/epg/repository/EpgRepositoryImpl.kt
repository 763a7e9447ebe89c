/*
 * Turns a channel's stored programmes into today's guide. A collection first loads the guide from
 * the network when no cache matches the channel, time zone and region, then switches to a live
 * combination of database rows, the config time difference and a one-minute ticker. Every database
 * change, time difference change or minute rebuilds the list, so the on-air flag and progress move
 * on without a new request. regionCode is shared state written by setRegionCode and read at the
 * start of each collection.
 */
package alnera.ru.epg.repository

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import alnera.ru.common.models.epg.EpgData
import alnera.ru.epg.models.QueueChannelData
import alnera.ru.common.repositories.ConfigRepository
import alnera.ru.common.repositories.EpgRepository
import alnera.ru.common.utils.TimeUtil
import alnera.ru.epg.repository.sources.EpgLocalSource
import alnera.ru.epg.repository.sources.EpgVitrinaSource
import alnera.ru.epg.repository.sources.remote.EpgRemoteSource
import alnera.ru.storage.models.epg.EpgEntity

/**
 * isMuteMode is the user's mute mode when the repository is built. Programme times are epoch
 * seconds; "now" is the device clock corrected by the config's time difference.
 */
class EpgRepositoryImpl(
    private val epgLocalSource: EpgLocalSource,
    private val epgRemoteSource: EpgRemoteSource,
    private val configRepository: ConfigRepository,
    private val timeStrategy: TimeUtil.TimeStrategy,
    private val epgVitrinaSource: EpgVitrinaSource,
    private val isMuteMode: Boolean,
) : EpgRepository {

    @Volatile
    private var regionCode: Int = 0

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun getEpg(channel: QueueChannelData): Flow<List<EpgData>> = flow {
        val region = regionCode
        // A failed remote load is not checked. The flow goes on to the database either way, so it
        // shows whatever rows are stored, possibly none.
        if (!epgLocalSource.isCached(channel.id, channel.timeZone, region).first()) {
            epgRemoteSource.loadEpg(channel.id, channel.timeZone, region)
        }
        emit(Unit)
    }.flatMapLatest {
        // combine emits only after all three sources have a value. The onStart 0 lets the list
        // appear before the config delivers its time difference; the real value then replaces it.
        combine(
            epgLocalSource.getEpg(channel.id),
            configRepository.getTimeDiff().onStart { emit(0L) },
            minuteTicker(),
        ) { programmes, timeDiff, _ -> toDailyEpg(channel, programmes, timeDiff) }
    }

    private fun toDailyEpg(channel: QueueChannelData, programmes: List<EpgEntity>, timeDiff: Long): List<EpgData> {
        // Both instants are divided by 1000 to compare with the programme times in seconds.
        val now = TimeUtil.getCurrentTime(timeDiff, channel.timeZone, timeStrategy) / 1000
        val dayEnd = TimeUtil.getCurrentDayEndTimestamp(timeDiff, channel.timeZone, timeStrategy) / 1000
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Keeps programmes not yet over that start by the end of the day. Positions are then
        // counted from 0 over the kept ones only, so the first row is the current or next
        // programme.
        return programmes
            .filter { it.timeStop > now && it.timeStart <= dayEnd }
            .mapIndexed { position, programme ->
                val onAir = now >= programme.timeStart && now < programme.timeStop
                // The HH:mm strings use the device's default time zone. The EpgData id is the
                // server's programme id, not the database row id.
                EpgData(
                    id = programme.epgId,
                    position = position.toLong(),
                    title = programme.title.orEmpty(),
                    description = programme.description,
                    channel = channel.id.toString(),
                    startProgramTime = format.format(Date(programme.timeStart * 1000)),
                    endProgramTime = format.format(Date(programme.timeStop * 1000)),
                    progress = if (onAir) {
                        ((now - programme.timeStart) * 100 / (programme.timeStop - programme.timeStart)).toInt()
                    } else {
                        // Programmes that have not started carry no progress.
                        null
                    },
                    adCode = programme.adsCode,
                )
            }
    }

    /**
     * Emits at once and then once a minute; the loop only ends when the collector is cancelled,
     * since delay gives way to cancellation.
     */
    private fun minuteTicker(): Flow<Unit> = flow {
        while (true) {
            emit(Unit)
            delay(60_000L)
        }
    }

    override fun getVitrinaEpgId(): Flow<Long> = epgVitrinaSource.getCurrentEpgId()

    /**
     * In mute mode the ad code is always hidden, whatever the programme holds.
     */
    override fun getAdCode(epgData: EpgData): String? =
        if (isMuteMode) null else epgData.adCode

    override fun setRegionCode(regionCode: Int) {
        this.regionCode = regionCode
    }

    /**
     * Unlike getEpg, this passes the config's value through with no 0 default in front.
     */
    override fun getTimeDiff(): Flow<Long> = configRepository.getTimeDiff()
}
