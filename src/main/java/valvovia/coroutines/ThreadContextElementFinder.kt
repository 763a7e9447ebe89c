/*
 * A fold step that keeps the first ThreadContextElement it meets: a non-null accumulator is
 * returned as is, and otherwise the element is kept only if it is one.
 */
package valvovia.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

object ThreadContextElementFinder : Lambda<ThreadContextElement<*>?>(2),
	Function2<ThreadContextElement<*>?, CoroutineContext.Element?, ThreadContextElement<*>?> {
	override fun invoke(p1: ThreadContextElement<*>?, p2: CoroutineContext.Element?): ThreadContextElement<*>? {
		return p1?: (p2 as? ThreadContextElement<*>?)
	}
}
