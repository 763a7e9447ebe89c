package ru.alnera.ads.slots.base.standalonestate

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A change of the standalone state to state.
 */
internal class Transition<T : StandaloneState>(val state: T) {
    suspend fun execute(currentState: MutableSharedFlow<StandaloneState>) {
        currentState.emit(state)
    }
}
