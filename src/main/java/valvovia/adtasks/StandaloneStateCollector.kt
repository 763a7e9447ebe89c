/*
 * Collects this manager's standaloneStateFlow into an EventCollector built with the given ad and
 * 0.
 */
package valvovia.adtasks

import ru.alnera.ads.StandaloneAd
import ru.alnera.ads.slots.MainAdsManager

internal suspend fun MainAdsManager.StandaloneStateCollector(ad: StandaloneAd) {
    standaloneStateFlow.collect(EventCollector(ad, 0))
}
