/*
 * Iterates an array as a MutableIterator whose remove always throws UnsupportedOperationException.
 */
package valvovia.collections

class ArrayMutableIterator<T>(
    array: Array<out T>
) : MutableIterator<T> {
    val delegate:Iterator<T> = array.iterator()

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): T = delegate.next()

    override fun remove(): Unit = throw UnsupportedOperationException()
}
