/*
 * Per-subscriber state of a replaying connection. request adds to two capped counters, asks the
 * parent to top up upstream demand, and then runs the buffer's replay loop for this subscriber.
 * That loop lowers requested through produced, while totalRequested only grows.
 */
package valvovia.cx

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * One subscriber of a ReplaySubscriber: how much it requested and how far in the buffer it got.
 */
class ReplayInnerSubscription(
    val parent: ReplaySubscriber,
    val child: Subscriber<in Any>
) : Subscription {
    val requested = AtomicLong()
    val wip = AtomicInteger()
    /** Total requested so far, for the connection's upstream requests. */
    val totalRequested = AtomicLong()
    /**
     * Position of the next buffered item to deliver; only the replay loop, guarded by wip, moves
     * it.
     */
    var index = 0

    @Volatile
    private var disposed = false

    fun isDisposed(): Boolean = disposed

    fun dispose() {
        disposed = true
    }

    override fun request(n: Long) {
        if (n <= 0L || disposed) return
        addCapped(requested, n)
        addCapped(totalRequested, n)
        parent.manageRequests()
        parent.buffer.replay(this)
    }

    fun produced(n: Long) {
        while (true) {
            val current = requested.get()
            // An unbounded request of Long.MAX_VALUE is never decreased.
            if (current == Long.MAX_VALUE) return
            if (requested.compareAndSet(current, current - n)) return
        }
    }

    override fun cancel() {
        if (!disposed) {
            disposed = true
            parent.remove(this)
            parent.manageRequests()
        }
    }

    private fun addCapped(counter: AtomicLong, n: Long) {
        while (true) {
            val current = counter.get()
            if (current == Long.MAX_VALUE) return
            // An overflowing sum turns negative, so it is capped: Long.MAX_VALUE - 1 plus 5 gives
            // Long.MAX_VALUE.
            val next = if (current + n < 0L) Long.MAX_VALUE else current + n
            if (counter.compareAndSet(current, next)) return
        }
    }
}
