/*
 * Produces a pause playing state stamped with the current epoch milliseconds.
 */
package ru.alnera.ads.ad.players.base

class NextPlayingPause : PlayerStateTransition() {
    override fun newState(): AdState = AdState.PlayingState.Pause(System.currentTimeMillis())
}
