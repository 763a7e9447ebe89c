package alnera.ru.epg.repository.sources.remote

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import alnera.ru.api.models.ApiClientConfig
import alnera.ru.api.request.epg.EpgItemParser
import alnera.ru.api.request.epg.EpgService
import alnera.ru.common.receivers.NetworkConnectionReceiver
import alnera.ru.common.statistic.Reporter
import alnera.ru.epg.repository.sources.EpgLanguage
import alnera.ru.storage.database.dao.EpgCacheDao
import alnera.ru.storage.database.dao.EpgDao
import alnera.ru.storage.models.epg.EpgCacheEntity
import alnera.ru.storage.models.epg.EpgEntity

/**
 * Loads a channel's programme guide from v4/epg and stores it. Requests made while there is no
 * network wait in a queue until tryToLoadFromQueue runs.
 */
class EpgRemoteSource(
    private val epgService: EpgService,
    private val apiClientConfig: ApiClientConfig,
    private val epgDao: EpgDao,
    private val epgCacheDao: EpgCacheDao,
    private val reporter: Reporter,
    private val epgLanguage: EpgLanguage,
    private val networkConnectionReceiver: NetworkConnectionReceiver,
    private val apiDomain: String,
) {

    private data class EpgRequest(val channelId: Long, val tz: Int, val region: Int)

    private val queue = ConcurrentLinkedQueue<EpgRequest>()

    /**
     * Returns true when the guide was loaded and stored. It stores on an io thread, so any caller's
     * thread will do.
     */
    suspend fun loadEpg(channelId: Long, tz: Int, region: Int): Boolean = withContext(Dispatchers.IO) {
        val request = EpgRequest(channelId, tz, region)
        if (!networkConnectionReceiver.isConnected.value) {
            if (!queue.contains(request)) queue.add(request)
            return@withContext false
        }
        try {
            val response = epgService.loadEpg(
                apiClientConfig.getHeadersMap(), channelId, tz, region, epgLanguage.isoName
            )
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                reporter.sendConnectEpg(apiDomain, false, "HTTP ${response.code()}")
                return@withContext false
            }
            epgDao.deleteByChannelId(channelId)
            epgDao.insert(body.data.map { it.toEntity(channelId) })
            epgCacheDao.insert(EpgCacheEntity(channelId, tz, region))
            reporter.sendConnectEpg(apiDomain, true, null)
            true
        } catch (e: Exception) {
            reporter.sendConnectEpg(apiDomain, false, e.localizedMessage)
            false
        }
    }

    /**
     * Loads the requests that waited for the network, in the order they came.
     */
    suspend fun tryToLoadFromQueue() {
        while (networkConnectionReceiver.isConnected.value) {
            val request = queue.poll() ?: return
            loadEpg(request.channelId, request.tz, request.region)
        }
    }

    private fun EpgItemParser.toEntity(channelId: Long) = EpgEntity(
        id = channelId * ID_FACTOR + id % ID_FACTOR,
        channelId = channelId,
        epgId = id,
        timeStart = timeStart,
        timeStop = timeStop,
        date = date,
        dateTitle = dateTitle,
        title = title,
        subTitle = subTitle,
        description = description,
        rating = rating,
        videoUrl = videoUrl,
        adsCode = adsCode,
        previewUrl = previewUrl,
        dayDiff = dayDiff,
        mskDateTimeStart = mskDateTimeStart,
    )

    companion object {
        /**
         * Row ids are made unique per channel: channel id times this, plus the programme id.
         */
        private const val ID_FACTOR = 1_000_000_000L
    }
}
