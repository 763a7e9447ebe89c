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
                // Hands the services to the soc-dem repository, then the channel's values to the
                // vitrina requests.
                repositoryManager.socDemRepository?.onChannelChange(value ?: emptyList(), null)
                repositoryManager.vitrinaRepository.setSocDem(repositoryManager.getSocDem(dataSlot.channelId))
            }
        }
    }
}
