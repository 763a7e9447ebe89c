package ru.alnera.ads.slots.base.standalonestate

import ru.alnera.ads.events.typeslot.TypeSlotEvent

/**
 * Every state except IdleState carries the slot event it refers to.
 */
internal sealed class StandaloneState {

    object IdleState : StandaloneState()

    data class AdReadyToPlayState(val typeSlotEvent: TypeSlotEvent) : StandaloneState()

    data class AdPlayingState(val typeSlotEvent: TypeSlotEvent) : StandaloneState()

    data class AdNotPlayingState(val typeSlotEvent: TypeSlotEvent) : StandaloneState()

}
