/*
 * Closed set of ad events not tied to one slot. Three carry a value: an advertising string, an
 * ad-block flag and a closed slot. Two are singletons.
 */
package ru.alnera.ads.events

import ru.alnera.ads.events.typeslot.TypeSlotEvent

sealed class StandaloneEvent {
    data class OnAdvertisingInstall(val advertising: String) : StandaloneEvent()
    data class BraviVioHasEnable(val hasAdBlocks: Boolean) : StandaloneEvent()
    data class SlotHasClosed(val typeSlotEvent: TypeSlotEvent) : StandaloneEvent()
    object ShowVisibleControls : StandaloneEvent()
    object DisableAdsClick : StandaloneEvent()
}
