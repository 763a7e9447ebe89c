package alnera.ru.ctv.ui.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import valvovia.autopause.AutoPauseCollector

// Collects the auto-pause flow in the given scope, handing each value to the manager's collector.
suspend fun AutoPauseManager.launchAutoPause(scope: CoroutineScope) {
    // launchIn returns at once; collection runs until scope is cancelled, not until this function
    // returns.
    autoPauseUseCase.getAutoPause().onEach(
        AutoPauseCollector(this, null)
    ).launchIn(scope)
}
