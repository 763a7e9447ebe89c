package ru.alnera.ads.slots.base.standalonestate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Holds the standalone slot state and applies transitions to it off the main thread.
 */
internal class StandaloneCurrentState {

    private val _currentState: MutableSharedFlow<StandaloneState> = MutableSharedFlow()

    private val transitionMutex = Mutex()

    // Every access returns the same underlying shared flow
    val currentState: SharedFlow<StandaloneState>
        get() = _currentState

    fun transition(transition: Transition<out StandaloneState>) {
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            // Transitions run on IO one at a time, in the order they were requested.
            // With no replay, states emitted before anyone collects are lost.
            transitionMutex.withLock {
                withContext(Dispatchers.IO) {
                    transition.execute(_currentState)
                }
            }
        }
    }
}
