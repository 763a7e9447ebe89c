package valvovia.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The accumulator ThreadContextUpdater folds a context into: for each ThreadContextElement met,
 * the element and the thread value it replaced, at the same index. n is the number of such
 * elements in context (as ThreadContextCounter counts them).
 */
class ThreadContextState(val context: CoroutineContext, n: Int) {
    val oldValues: Array<Any?> = arrayOfNulls(n)
    val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls(n)
    var index: Int = 0
}
