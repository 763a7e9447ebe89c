package ru.alnera.ads.slots.base.managerstate

/**
 * Ends the slot; hasFindFullScreenBlock tells whether an ad was found and played for it.
 */
class NextEndAdManagerState(hasFindFullScreenBlock: Boolean) : Transition<EndAdManagerState>(
    EndAdManagerState(endToPlayAd = hasFindFullScreenBlock, stateTime = System.currentTimeMillis()),
    ManagerStateSource.AD_MANAGER,
    ManagerStateReason.SLOT_ENDED
)
