package alnera.ru.epg.repository.sources

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import alnera.ru.common.utils.TimeUtil
import alnera.ru.storage.database.dao.EpgCacheDao
import alnera.ru.storage.database.dao.EpgDao
import alnera.ru.storage.models.epg.EpgEntity

/**
 * The stored programme guide. strategy decides which programmes of a channel are read: all of
 * them, or only those not yet over.
 */
class EpgLocalSource(
    private val epgDao: EpgDao,
    private val epgCacheDao: EpgCacheDao,
    private val strategy: Strategy,
    private val timeStrategy: TimeUtil.TimeStrategy,
) {

    enum class Strategy {
        All,
        FromNow
    }

    fun getEpg(channelId: Long, timeDiff: Long = 0L): Flow<List<EpgEntity>> =
        when (strategy) {
            Strategy.All -> epgDao.getEpg(channelId)
            Strategy.FromNow -> epgDao.getEpgFrom(
                channelId,
                TimeUtil.getCurrentTime(timeDiff, timeStrategy = timeStrategy) / 1000
            )
        }

    /**
     * True when the channel's guide is stored for this time zone and region.
     */
    fun isCached(channelId: Long, tz: Int, region: Int): Flow<Boolean> =
        epgCacheDao.getEpgCache(channelId).map { cache ->
            cache != null && cache.tz == tz && cache.region == region
        }
}
