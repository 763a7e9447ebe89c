/*
 * Pairs whether an ad is playing with the slot event behind it.
 */
package alnera.ru.ctv.ui.ads

import ru.alnera.ads.events.typeslot.TypeSlotEvent

data class IsAdPlayingData(
    val isAdPlaying: Boolean,
    val typeSlotEvent: TypeSlotEvent
)
