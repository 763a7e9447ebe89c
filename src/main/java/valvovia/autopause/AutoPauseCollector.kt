package valvovia.autopause

import alnera.ru.ctv.ui.player.AutoPauseManager
import alnera.ru.domain.models.config.AutoPause

/**
 * Collector of the auto-pause config flow: each config that differs from the last one (initially
 * lastAutoPause) starts the manager with it.
 */
class AutoPauseCollector(
    private val manager: AutoPauseManager,
    private var lastAutoPause: AutoPause?
) : suspend (AutoPause) -> Unit {
    override suspend fun invoke(autoPause: AutoPause) {
        if (autoPause != lastAutoPause) {
            lastAutoPause = autoPause
            manager.start(autoPause)
        }
    }
}
