/*
 * Produces a start-playing state stamped with the current epoch time.
 */
package ru.alnera.ads.ad.players.base

class NextStartPlayingState : PlayerStateTransition() {
    override fun newState(): AdState = AdState.PlayingState.StartPlaying(System.currentTimeMillis())
}
