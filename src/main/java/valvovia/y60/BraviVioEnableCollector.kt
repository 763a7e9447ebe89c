/*
 * Turns each emitted list into an enabled flag, stores it in the shared BooleanRef and announces
 * it to the ads manager as a standalone event.
 */
package valvovia.y60

import kotlinx.coroutines.flow.FlowCollector
import ru.alnera.ads.events.StandaloneEvent
import ru.alnera.ads.slots.MainAdsManager
import kotlin.jvm.internal.Ref

internal class BraviVioEnableCollector(
    private val enabledRef: Ref.BooleanRef,
    private val adsManager: MainAdsManager
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        // Only emptiness matters: an empty list gives false, while a one-element list gives true
        // whatever that element is, even null.
        val enable = value.isNotEmpty()
        enabledRef.element = enable
        adsManager.emitStandaloneEvent(StandaloneEvent.BraviVioHasEnable(enable))
    }
}
