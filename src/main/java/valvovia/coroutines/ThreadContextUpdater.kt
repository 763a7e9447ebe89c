package valvovia.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

object ThreadContextUpdater : Lambda<ThreadContextState>(2),
	Function2<ThreadContextState, CoroutineContext.Element?, ThreadContextState> {
	// Updates the thread context and records the old value and the element at the same slot
	override fun invoke(p1: ThreadContextState, p2: CoroutineContext.Element?): ThreadContextState {
		if(p2 is ThreadContextElement<*>) {
			// The returned value is what later restores this element's thread context.
			val oldValue = p2.updateThreadContext(p1.context)
			val index = p1.index
			p1.oldValues[index] = oldValue
			// Index advances between the two writes, so oldValues[i] and elements[i] always
			// describe the same element; both arrays must hold every ThreadContextElement.
			p1.index = index + 1
			p1.elements[index] = p2 as ThreadContextElement<Any?>
		}
		return p1
	}
}
