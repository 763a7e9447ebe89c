package valvovia.adtasks

import ru.alnera.ads.RepositoryManager
import ru.alnera.ads.models.DataSlot
import valvovia.socdemcollectors.SocDemSlotCollector

/**
 * Suspends while collecting. Each emission reaches the collector together with the given dataSlot.
 */
internal suspend inline fun RepositoryManager.VitrinaSocDemCollector(dataSlot: DataSlot) {
    // The last argument selects which handler the shared collector runs.
    vitrinaRepository.getDataForSocDem().collect(SocDemSlotCollector(this, dataSlot, 1))
}
