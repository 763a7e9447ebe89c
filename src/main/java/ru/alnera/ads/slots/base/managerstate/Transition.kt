package ru.alnera.ads.slots.base.managerstate

/**
 * A change to finalState, built when the transition is made.
 */
abstract class Transition<T : ManagerState>(
    val finalState: T,
    val managerStateSource: ManagerStateSource,
    val managerStateReason: ManagerStateReason
) {
    /**
     * Logs the change before the new state is published.
     */
    open fun performTransition() {
        Logger.d(LOG_TAG, "${finalState.nameState}: $managerStateReason from $managerStateSource")
    }
}
