/*
 * Moves to PrepareManagerState when a slot opens, as AdsManager.openSlot does.
 */
package ru.alnera.ads.slots.base.managerstate

class NextPrepareAdManagerState : Transition<PrepareManagerState>(
    PrepareManagerState(stateTime = System.currentTimeMillis()),
    ManagerStateSource.AD_MANAGER,
    ManagerStateReason.SLOT_OPENED
)
