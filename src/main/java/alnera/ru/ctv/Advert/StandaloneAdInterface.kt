/*
 * Receives AndroidAdsManager's ad callbacks: play state with slot type, and every relayed ad
 * event.
 */
package alnera.ru.ctv.Advert

import ru.alnera.ads.events.StandaloneEvent
import ru.alnera.ads.events.typeslot.TypeSlotEvent

interface StandaloneAdInterface {
    fun isPlayingAds(isPlayingAds: Boolean, typeSlotEvent: TypeSlotEvent)
    fun onStandaloneEvent(event: StandaloneEvent)
}
