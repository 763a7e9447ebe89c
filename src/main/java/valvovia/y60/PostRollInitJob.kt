/*
 * Initialises the post-roll from the pattern set for the manager's current data slot and hands it,
 * with the interstitial timeout, to the post-roll manager.
 */
package valvovia.y60

import ru.alnera.ads.events.typeslot.TypeSlotEvent
import ru.alnera.ads.models.patterns.slotsPatterns.PostRollDataPattern
import ru.alnera.ads.slots.MainAdsManager
import ru.alnera.ads.slots.postroll.PostRollManager

internal class PostRollInitJob(
    private val postRollManager: PostRollManager,
    private val adsManager: MainAdsManager,
    private val postRoll: TypeSlotEvent.PostRoll
) {
    suspend fun execute() {
        // If no pattern is found, a default PostRollDataPattern is used instead, so initPostRoll
        // runs even without a configured pattern.
        val postRollDataPattern = adsManager.repositoryManager.getPostRollPattern(adsManager.currentDataSlot) ?: PostRollDataPattern()
        postRollManager.initPostRoll(
            postRollDataPattern,
            adsManager.interstitialTimeoutMillis,
            postRoll
        )
    }
}
