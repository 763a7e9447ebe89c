package ru.alnera.ads.ad.players.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The current state of one ad player; it starts idle in both cache and playing terms.
 */
class PlayerState {
    private val _currentState = MutableStateFlow<AdState>(AdState.CacheState.Idle(System.currentTimeMillis()))

    val currentState: StateFlow<AdState>
        get() = _currentState

    fun transition(transition: PlayerStateTransition) {
        _currentState.value = transition.newState()
    }
}
