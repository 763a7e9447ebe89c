/*
 * Initialises the ZenreFen slot from the pattern set for the manager's current data slot and
 * passes it, with the interstitial timeout, to the ZenreFen manager.
 */
package valvovia.y60

import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.models.patterns.slotsPatterns.PostRollDataPattern
import ru.alnera.ads.slots.MainAdsManager
import ru.alnera.ads.slots.zenrefen.ZenreFenManager

internal class ZenreFenInitJob(
    private val zenreFenManager: ZenreFenManager,
    private val adsManager: MainAdsManager,
    private val zenreFen: TypeSlotEvent.ZenreFen
) {
    suspend fun execute() {
        // This uses the same PostRollDataPattern type as post-roll, and it falls back to a default
        // instance when the lookup returns null.
        val postRollDataPattern = adsManager.repositoryManager.getZenreFenPattern(adsManager.currentDataSlot) ?: PostRollDataPattern()
        zenreFenManager.initZenreFen(
            postRollDataPattern,
            adsManager.interstitialTimeoutMillis,
            zenreFen
        )
    }
}
