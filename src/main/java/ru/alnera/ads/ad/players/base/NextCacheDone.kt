/*
 * Transition to CacheState.Done, stamped with the wall-clock time when newState runs.
 */
package ru.alnera.ads.ad.players.base

class NextCacheDone : PlayerStateTransition() {
    override fun newState(): AdState = AdState.CacheState.Done(System.currentTimeMillis())
}
