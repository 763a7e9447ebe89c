/*
 * Transition to PlayingState.CallStartToPlaying, stamped with the current time in milliseconds.
 */
package ru.alnera.ads.ad.players.base

class NextCallStartPlayingState : PlayerStateTransition() {
    override fun newState(): AdState = AdState.PlayingState.CallStartToPlaying(System.currentTimeMillis())
}
