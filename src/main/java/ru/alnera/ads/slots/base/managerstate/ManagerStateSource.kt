package ru.alnera.ads.slots.base.managerstate

/**
 * Who asked for a manager state change.
 */
enum class ManagerStateSource {
    AD_MANAGER,
    AD_PLAYER
}
