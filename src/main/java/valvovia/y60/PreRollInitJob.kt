/*
 * Initialises the pre-roll from the pattern set for the manager's current data slot and passes it,
 * with the interstitial timeout, to the pre-roll manager.
 */
package valvovia.y60

import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.models.patterns.slotsPatterns.PreRollDataPattern
import ru.alnera.ads.slots.MainAdsManager
import ru.alnera.ads.slots.preroll.PreRollManager

internal class PreRollInitJob(
    private val preRollManager: PreRollManager,
    private val adsManager: MainAdsManager,
    private val preRoll: TypeSlotEvent.PreRoll
) {
    suspend fun execute() {
        // A null lookup is replaced by a default PreRollDataPattern, so initPreRoll is called in
        // either case.
        val preRollDataPattern = adsManager.repositoryManager.getPreRollPattern(adsManager.currentDataSlot) ?: PreRollDataPattern()
        preRollManager.initPreRoll(
            preRollDataPattern,
            adsManager.interstitialTimeoutMillis,
            preRoll
        )
    }
}
