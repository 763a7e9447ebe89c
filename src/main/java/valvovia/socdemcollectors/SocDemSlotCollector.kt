package valvovia.socdemcollectors

import kotlinx.coroutines.flow.FlowCollector
import ru.alnera.ads.RepositoryManager
import ru.alnera.ads.models.DataSlot

/**
 * Collects the vitrina's soc-dem services; [kind] selects the behaviour.
 */
class SocDemSlotCollector(
    private val repositoryManager: RepositoryManager,
    private val dataSlot: DataSlot,
    private val kind: Int
) : FlowCollector<List<Any>?> {

    override suspend fun emit(value: List<Any>?) {
        when (kind) {
            1 -> {
                // Makes the slot's channel the soc-dem repository's current one (it asks only for that),
                // hands it the services, then the channel's values to the vitrina requests.
                repositoryManager.getSocDem(dataSlot.channelId)
                repositoryManager.socDemRepository?.onChannelChange(value ?: emptyList(), null)
                repositoryManager.vitrinaRepository.setSocDem(repositoryManager.getSocDem(dataSlot.channelId))
            }
        }
    }
}
