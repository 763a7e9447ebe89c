/*
 * Collects this ad's advertisingFlow, passing each value to an AdvertisingEventCollector that
 * holds this ad and the manager.
 */
package valvovia.adtasks

import ru.alnera.ads.AdvertisingEventCollector
import ru.alnera.ads.StandaloneAd
import ru.alnera.ads.slots.MainAdsManager

internal suspend inline fun StandaloneAd.AdvertisingFlowCollector(manager: MainAdsManager) {
    advertisingFlow.collect(AdvertisingEventCollector(this, manager))
}
