/*
 * Moves to PlayState when the ad player starts; MainAdsManager reports it as START.
 */
package ru.alnera.ads.slots.base.managerstate

class NextPlayAdManagerState : Transition<PlayState>(
    PlayState(stateTime = System.currentTimeMillis()),
    ManagerStateSource.AD_PLAYER,
    ManagerStateReason.AD_PLAYING
)
