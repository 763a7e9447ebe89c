/*
 * Transition to PlayingState.Done; followPlayer stops following a player once it reaches this
 * state.
 */
package ru.alnera.ads.ad.players.base

class NextPlayingDone : PlayerStateTransition() {
    override fun newState(): AdState = AdState.PlayingState.Done(System.currentTimeMillis())
}
