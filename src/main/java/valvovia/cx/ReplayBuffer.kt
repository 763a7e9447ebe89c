package valvovia.cx

import io.reactivex.internal.util.NotificationLite

/**
 * Unbounded store of everything a ReplaySubscriber received, terminal event included, replayed to
 * each inner subscription from its own index as far as it has requested.
 */
class ReplayBuffer {
    private val items = ArrayList<Any?>()

    @Volatile
    var size = 0
        private set

    fun next(value: Any?) = add(NotificationLite.next(value))

    fun error(e: Throwable) = add(NotificationLite.error(e))

    fun complete() = add(NotificationLite.complete())

    @Synchronized
    private fun add(notification: Any?) {
        items.add(notification)
        size++
    }

    @Synchronized
    private fun get(index: Int): Any? = items[index]

    fun replay(inner: ReplayInnerSubscription) {
        // One replay loop at a time per inner subscription; a call during it asks for one more pass.
        if (inner.wip.getAndIncrement() != 0) return
        var missed = 1
        while (true) {
            if (inner.isDisposed()) return
            var requested = inner.requested.get()
            var emitted = 0L
            while (inner.index < size) {
                val notification = get(inner.index)
                // A terminal event is delivered even when nothing is requested.
                val terminal = NotificationLite.isComplete(notification) || NotificationLite.isError(notification)
                if (!terminal && requested == 0L) break
                inner.index++
                if (NotificationLite.accept<Any>(notification, inner.child)) {
                    inner.dispose()
                    return
                }
                if (inner.isDisposed()) return
                requested--
                emitted++
            }
            if (emitted != 0L) inner.produced(emitted)
            missed = inner.wip.addAndGet(-missed)
            if (missed == 0) return
        }
    }
}
