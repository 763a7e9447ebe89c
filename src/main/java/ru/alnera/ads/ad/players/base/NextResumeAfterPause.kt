/*
 * Produces a resume playing state stamped with the current time.
 */
package ru.alnera.ads.ad.players.base

class NextResumeAfterPause : PlayerStateTransition() {
    override fun newState(): AdState = AdState.PlayingState.Resume(System.currentTimeMillis())
}
