/*
 * Feeds every value of the repository's interstitial-timeout flow into an AdsEventCollector built
 * with the ads manager and 2.
 */
package valvovia.y60

import ru.alnera.ads.slots.MainAdsManager

internal class InterstitialTimeoutCollector(
    private val adsManager: MainAdsManager
) {
    suspend fun execute() {
        adsManager.repositoryManager.interstitialTimeoutFlowMillis.collect(AdsEventCollector(adsManager, 2))
    }
}
