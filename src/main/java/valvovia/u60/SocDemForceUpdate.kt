/*
 * A suspend callback that acts only for the repository's current channel: it either requests new
 * SocDem data or records the given EPG id.
 */
package valvovia.u60

import kotlinx.coroutines.CoroutineScope
import ru.alnera.ads.api.data.repository.socDem.SocDemRepositoryImpl
import ru.alnera.ads.utils.AdsLogger

class SocDemForceUpdate(
    private val repository: SocDemRepositoryImpl,
    private val channelId: Int,
    private val epgId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens unless channelId equals a non-null currentChannelId and the local
        // source's recheck flag for that channel is true. A null flag counts as false.
        if (repository.currentChannelId != null && channelId == repository.currentChannelId) {
            if (repository.socDemLocalSource.getRecheckFlagForChannel(repository.currentChannelId!!) == true) {
                if (repository.currentEpgId != null) {
                    AdsLogger.d("ads_soc_dem_repository", "forceUpdate currentChannelId = " + repository.currentChannelId + ", url = " + repository.dataForSocDem?.socApiUrl)
                    repository.requestSocDem()
                } else {
                    repository.currentEpgId = epgId
                }
            }
        }
    }
}
