package ru.alnera.ads

import kotlinx.coroutines.flow.FlowCollector
import ru.alnera.ads.events.StandaloneEvent
import ru.alnera.ads.models.Advertising
import ru.alnera.ads.slots.MainAdsManager
import ru.alnera.ads.utils.lmt

/**
 * Makes a new advertising id the one every ad request uses, and tells the app about it.
 */
internal class AdvertisingEventCollector(
    private val ad: StandaloneAd,
    private val manager: MainAdsManager
) : FlowCollector<Advertising> {
    override suspend fun emit(value: Advertising) {
        StandaloneAd.advertising = value
        lmt = value.lmt
        ad._eventSharedFlow.emit(StandaloneEvent.OnAdvertisingInstall(value.advertising))
        manager.forceUpdateAds()
    }
}
