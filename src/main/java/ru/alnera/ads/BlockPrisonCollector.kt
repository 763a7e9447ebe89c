/*
 * Collects the BlockPrison flow with a BlockPrisonHandler built around the receiver.
 */
package ru.alnera.ads

suspend fun RepositoryManager.BlockPrison.collector() {
    RepositoryManager.BlockPrison.flow.collect(BlockPrisonHandler(this))
}
