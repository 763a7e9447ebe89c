/*
 * Collects the repository's not-target-ads flow into an AdsEventCollector built with 3.
 */
package valvovia.y60

import kotlinx.coroutines.flow.cancellable
import ru.alnera.ads.slots.MainAdsManager

internal class NotTargetAdsCollector(
    private val adsManager: MainAdsManager
) {
    suspend fun execute() {
        // A null flow means nothing is collected and execute returns at once.
        adsManager.repositoryManager.getNotTargetAds()?.cancellable()?.collect(AdsEventCollector(adsManager, 3))
    }
}
