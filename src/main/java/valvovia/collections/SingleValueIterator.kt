/*
 * Yields value exactly once: the first next clears pending, and later calls throw
 * NoSuchElementException; remove always throws.
 */
package valvovia.collections

import java.util.NoSuchElementException

class SingleValueIterator<T>(val value:T) : MutableIterator<T> {
    var pending:Boolean = true

    override fun hasNext(): Boolean = pending

    override fun next(): T {
        if (!pending) throw NoSuchElementException()
        pending = false
        return value
    }

    override fun remove(): Unit = throw UnsupportedOperationException()
}
