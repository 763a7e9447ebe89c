/*
 * Suspends collecting the BraviVio show-controls event flow, handing each emission to an
 * AdsEventCollector built with the ads manager and 0.
 */
package valvovia.y60

import ru.alnera.ads.slots.MainAdsManager
import ru.alnera.ads.slots.bravivio.BraviVioManager

internal class BraviVioControlsCollector(
    private val braviVioManager: BraviVioManager,
    private val adsManager: MainAdsManager
) {
    suspend fun execute() {
        braviVioManager.eventShowControls.collect(AdsEventCollector(adsManager, 0))
    }
}
