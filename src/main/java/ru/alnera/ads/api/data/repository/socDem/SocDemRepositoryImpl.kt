package ru.alnera.ads.api.data.repository.socDem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.alnera.ads.api.data.models.SocDem
import ru.alnera.ads.api.data.models.parsers.vitrina.DataForSocDemParser
import ru.alnera.ads.api.domain.SocDemRepository
import ru.alnera.ads.utils.AdsLogger

/**
 * The viewer's soc-dem values per channel: stored answers while they last, asked for again on a
 * new channel or, when the answer wants it, on a new programme.
 */
class SocDemRepositoryImpl internal constructor(
    private val socDemRemoteSource: SocDemRemoteSource,
    val socDemLocalSource: SocDemLocalSource
) : SocDemRepository {

    var currentChannelId: Int? = null
    var currentEpgId: Long? = null
    internal var dataForSocDem: DataForSocDemParser? = null

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The stored values of the channel, named as the vitrina's soc_map says.
     */
    override suspend fun getSocDem(channelId: Int): SocDem? {
        currentChannelId = channelId
        socDemLocalSource.getSocDem(channelId) ?: return null
        val socMap = dataForSocDem?.socMap.orEmpty()
        val values = socDemLocalSource.getSocioDemographics(channelId)
            .associate { (socMap[it.key] ?: it.key) to it.value }
        return SocDem(channelId, values)
    }

    /**
     * Acts only for the current channel when its answer asks for a recheck: the first programme
     * change only records the programme, the later ones ask again.
     */
    override fun forceUpdate(channelId: Int, epgId: Long) {
        scope.launch {
            if (channelId != currentChannelId) return@launch
            if (socDemLocalSource.getRecheckFlagForChannel(channelId) != true) return@launch
            if (currentEpgId != null) {
                AdsLogger.d("ads_soc_dem_repository", "forceUpdate currentChannelId = $currentChannelId, url = ${dataForSocDem?.socApiUrl}")
                currentEpgId = epgId
                requestSocDem()
            } else {
                currentEpgId = epgId
            }
        }
    }

    /**
     * Keeps the vitrina's soc-dem service and asks it when the channel has no live answer.
     */
    override suspend fun onChannelChange(list: List<Any>, programUpdate: Long?) {
        dataForSocDem = list.filterIsInstance<DataForSocDemParser>().firstOrNull()
        currentEpgId = programUpdate
        val channelId = currentChannelId ?: return
        if (socDemLocalSource.getSocDem(channelId) == null) withContext(Dispatchers.IO) { requestSocDem() }
    }

    fun requestSocDem() {
        val data = dataForSocDem ?: return
        val channelId = currentChannelId ?: return
        AdsLogger.d("ads_soc_dem_repository", "requestSocDem channelId = $channelId")
        socDemRemoteSource.request(data, channelId, currentEpgId)?.let { (socDem, values) ->
            socDemLocalSource.save(socDem, values)
        }
    }
}
