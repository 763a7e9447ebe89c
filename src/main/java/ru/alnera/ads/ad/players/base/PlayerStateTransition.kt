package ru.alnera.ads.ad.players.base

/**
 * A change of an ad player's state; the new state carries the time it is made.
 */
abstract class PlayerStateTransition {
    abstract fun newState(): AdState
}
