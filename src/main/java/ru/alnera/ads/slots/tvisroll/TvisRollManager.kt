/*
 * Hands the channel's TVIS block request to the repository manager and returns its nullable result
 * unchanged.
 */
package ru.alnera.ads.slots.tvisroll

import ru.alnera.ads.RepositoryManager
import ru.alnera.ads.models.tvisData.TvisBlock

class TvisRollManager(val repositoryManager: RepositoryManager) {

    suspend fun getTvisForChannel(): List<TvisBlock>? {
        return repositoryManager.getTvisForChannel()
    }
}
