package ru.alnera.ads

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each tick of the prison's ticker on to the prison's onPrisonCleared.
 */
class BlockPrisonHandler(
    private val blockPrison: RepositoryManager.BlockPrison
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        blockPrison.onPrisonCleared?.invoke(value)
    }
}
