/*
 * Collects mainAdsManager.eventSharedFlow into an EventCollector built with this ad and 1.
 */
package valvovia.adtasks

import ru.alnera.ads.StandaloneAd

internal suspend fun StandaloneAd.EventFlowCollector() {
    mainAdsManager.eventSharedFlow.collect(EventCollector(this, 1))
}
