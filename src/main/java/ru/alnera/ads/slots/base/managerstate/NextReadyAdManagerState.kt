/*
 * Moves to ReadyPlayState when the player is called to start playing.
 */
package ru.alnera.ads.slots.base.managerstate

class NextReadyAdManagerState : Transition<ReadyPlayState>(
    ReadyPlayState(stateTime = System.currentTimeMillis()),
    ManagerStateSource.AD_PLAYER,
    ManagerStateReason.AD_READY
)
