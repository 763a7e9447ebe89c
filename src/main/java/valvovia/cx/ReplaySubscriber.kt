/*
 * Each upstream signal is first appended to buffer and then replayed to every current inner
 * subscription; a terminal signal also swaps the array for TERMINATED, so late replays find the
 * stored end. Demand flows back through manageRequests, which requests upstream only the
 * difference between the largest totalRequested and what was already asked.
 */
package valvovia.cx

import io.reactivex.FlowableSubscriber
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Subscription

/**
 * The shared connection of a replaying publisher: stores what upstream sends in buffer and replays
 * it to every inner subscription. Upstream is asked for as much as the most demanding inner
 * subscription requested.
 */
class ReplaySubscriber(val buffer: ReplayBuffer) : FlowableSubscriber<Any?> {
    val subscribers: AtomicReference<Array<ReplayInnerSubscription>> = AtomicReference(EMPTY)
    private val upstream = AtomicReference<Subscription?>()
    /**
     * Guarded by the monitor of manageRequests, the only method that reads or writes it.
     */
    private var requestedFromUpstream = 0L

    override fun onSubscribe(s: Subscription) {
        if (upstream.compareAndSet(null, s)) {
            manageRequests()
        } else {
            // A second subscription is cancelled so only the first upstream feeds the buffer.
            s.cancel()
        }
    }

    override fun onNext(t: Any?) {
        buffer.next(t)
        subscribers.get().forEach { buffer.replay(it) }
    }

    override fun onError(t: Throwable) {
        buffer.error(t)
        subscribers.getAndSet(TERMINATED).forEach { buffer.replay(it) }
    }

    override fun onComplete() {
        buffer.complete()
        subscribers.getAndSet(TERMINATED).forEach { buffer.replay(it) }
    }

    fun remove(inner: ReplayInnerSubscription) {
        while (true) {
            val current = subscribers.get()
            val index = current.indexOf(inner)
            if (index < 0) return
            // The shared EMPTY array is reused when the last subscriber leaves.
            val updated = if (current.size == 1) EMPTY else current.filterIndexed { i, _ -> i != index }.toTypedArray()
            if (subscribers.compareAndSet(current, updated)) return
        }
    }

    @Synchronized
    fun manageRequests() {
        val s = upstream.get() ?: return
        var max = requestedFromUpstream
        for (inner in subscribers.get()) {
            max = maxOf(max, inner.totalRequested.get())
        }
        // Example: with 10 already asked and subscribers at 4 and 16 in total, max is 16, diff is
        // 6, and upstream gets request(6).
        val diff = max - requestedFromUpstream
        if (diff > 0L) {
            requestedFromUpstream = max
            s.request(diff)
        }
    }

    companion object {
        @JvmField
        val EMPTY: Array<ReplayInnerSubscription> = arrayOf()

        @JvmField
        val TERMINATED: Array<ReplayInnerSubscription> = arrayOf()
    }
}
