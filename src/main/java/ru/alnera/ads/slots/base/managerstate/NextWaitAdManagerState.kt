/*
 * Moves to WaitAdManagerState, stamped with the time it is built.
 */
package ru.alnera.ads.slots.base.managerstate

class NextWaitAdManagerState : Transition<WaitAdManagerState>(
    WaitAdManagerState(stateTime = System.currentTimeMillis()),
    ManagerStateSource.AD_MANAGER,
    ManagerStateReason.WAITING_NEXT_AD
)
