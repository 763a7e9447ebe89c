/*
 * Collects the ads manager's standalone state flow, passing each value to an AdsEventCollector
 * built with 1.
 */
package valvovia.y60

import ru.alnera.ads.slots.MainAdsManager

internal class StandaloneStateCollector(
    private val adsManager: MainAdsManager
) {
    suspend fun execute() {
        adsManager.standaloneStateFlow.collect(AdsEventCollector(adsManager, 1))
    }
}
