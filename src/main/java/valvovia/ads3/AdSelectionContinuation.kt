/*
 * Stores the value delivered on resumption in result, ORs a flag into state, then re-enters
 * owner.selectAds with a null first argument and itself, so selectAds can read those fields to
 * continue.
 */
package valvovia.ads3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Resumes [AdSelector.selectAds] after a suspension. */
class AdSelectionContinuation(
    val owner: AdSelector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var selector: AdSelector? = null
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        state = state or 0x80000000.toInt()
        return owner.selectAds(null, this)
    }
}
