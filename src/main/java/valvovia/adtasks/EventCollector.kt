package valvovia.adtasks

import kotlinx.coroutines.flow.FlowCollector
import ru.alnera.ads.StandaloneAd
import ru.alnera.ads.events.StandaloneEvent
import ru.alnera.ads.slots.base.standalonestate.StandaloneState

/**
 * Passes the manager's states (selector 0) or events (selector 1) on to the StandaloneAd's flows.
 */
internal class EventCollector(
    private val ad: StandaloneAd,
    private val selector: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (selector) {
            0 -> if (value is StandaloneState) ad._standaloneStateFlow.emit(value)
            1 -> if (value is StandaloneEvent) ad._eventSharedFlow.emit(value)
        }
    }
}
