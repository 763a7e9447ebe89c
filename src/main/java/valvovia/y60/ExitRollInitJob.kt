/*
 * Initialises the exit roll from the pattern set for the manager's current data slot and passes
 * that pattern, together with the interstitial timeout, to the exit-roll manager.
 */
package valvovia.y60

import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.models.patterns.slotsPatterns.PostRollDataPattern
import ru.alnera.ads.slots.MainAdsManager
import ru.alnera.ads.slots.exitroll.ExitRollManager

internal class ExitRollInitJob(
    private val exitRollManager: ExitRollManager,
    private val adsManager: MainAdsManager,
    private val exitRoll: TypeSlotEvent.ExitRoll
) {
    suspend fun execute() {
        // If the lookup returns null, a default PostRollDataPattern is used, so initExitRoll is
        // still called.
        val postRollDataPattern = adsManager.repositoryManager.getExitRollPattern(adsManager.currentDataSlot) ?: PostRollDataPattern()
        exitRollManager.initExitRoll(
            postRollDataPattern,
            adsManager.interstitialTimeoutMillis,
            exitRoll
        )
    }
}
