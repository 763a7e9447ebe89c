/*
 * Runs manager state transitions and broadcasts each resulting state through currentState. The
 * transition method performs a Transition while holding a mutex, records its source and reason in
 * the final state's extras, then emits that state.
 */
package ru.alnera.ads.slots.base.managerstate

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

class ManagerCurrentState {

    private var _currentState = MutableSharedFlow<ManagerState>()

    private val transitionMutex = Mutex()

    /**
     * Replay is zero, so a collector sees only states emitted after it subscribes, and a state
     * emitted while no one collects is lost.
     */
    val currentState: SharedFlow<ManagerState> =
        _currentState.shareIn(
            CoroutineScope(Dispatchers.IO),
            SharingStarted.Eagerly,
            0
        )

    fun transition(transition: Transition<out ManagerState>) {
        // UNDISPATCHED makes transition return once this coroutine first suspends, before the
        // state is emitted.
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            // Transitions run on IO one at a time, in the order they were requested.
            transitionMutex.withLock {
                withContext(Dispatchers.IO) {
                    Logger.e(LOG_TAG, "${transition.finalState::class.simpleName} accept transition ${transition.javaClass.kotlin.simpleName}")

                    transition.performTransition()

                    // Extras are set before emit, so collectors receive the state with its source
                    // and reason.
                    transition.finalState.extras = mapOf(
                        ManagerStateSource::class.simpleName.toString() to transition.managerStateSource,
                        ManagerStateReason::class.simpleName.toString() to transition.managerStateReason
                    )

                    _currentState.emit(transition.finalState)
                }
            }
        }
    }
}
