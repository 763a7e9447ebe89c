/*
 * Reports a channel change to the soc-dem repository with an empty parser list and no program
 * update.
 */
package valvovia.adtasks

import ru.alnera.ads.RepositoryManager
import ru.alnera.ads.api.data.models.parsers.vitrina.DataForSocDemParser

internal suspend inline fun RepositoryManager.SocDemEmptyChannelChange() {
    // Nothing is called when socDemRepository is null.
    socDemRepository?.onChannelChange(
        list = emptyList<DataForSocDemParser>(),
        programUpdate = null
    )
}
