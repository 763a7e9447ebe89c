package ru.alnera.ads.slots.base.standalonestate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Holds the standalone slot state and applies transitions to it off the main thread.
 */
internal class StandaloneCurrentState {

    private val _currentState: MutableSharedFlow<StandaloneState> = MutableSharedFlow()

    // A new shared flow is created on every access
    val currentState: SharedFlow<StandaloneState>
        get() = _currentState
            .shareIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, replay = 0)

    fun transition(transition: Transition<out StandaloneState>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Each transition runs in its own IO coroutine, so two quick calls may emit out of
            // order. With no replay, states emitted before anyone collects are lost.
            transition.execute(_currentState)
        }
    }
}
