package ru.alnera.ads.slots.base.managerstate

/**
 * Why a manager state changed.
 */
enum class ManagerStateReason {
    SLOT_OPENED,
    AD_READY,
    AD_PLAYING,
    WAITING_NEXT_AD,
    SLOT_ENDED
}
