/*
 * Produces a ready-to-prepare cache state stamped with the current time.
 */
package ru.alnera.ads.ad.players.base

class NextReadyToPreparePlayerState : PlayerStateTransition() {
    override fun newState(): AdState = AdState.CacheState.ReadyToPrepare(System.currentTimeMillis())
}
