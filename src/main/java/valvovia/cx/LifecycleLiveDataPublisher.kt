/*
 * Feeds Reactive Streams subscribers in one of two modes chosen by kind. Kind 1 hands each
 * subscriber a LiveDataSubscription over a LiveData and its LifecycleOwner. Kind 0 shares one
 * replaying connection held in an AtomicReference: the first subscriber builds it from the
 * Callable's buffer, and later ones join it. Each subscriber gets onSubscribe before it is
 * appended to the connection's copy-on-write subscriber array, and it is then replayed from the
 * buffer.
 */
package valvovia.cx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataPublisher.LiveDataSubscription
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.subscriptions.EmptySubscription
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

@Suppress("ClassName", "SetWarning", "unused", "UNCHECKED_CAST")
class LifecycleLiveDataPublisher : Publisher<Any> {
    /**
     * Set to 1 by the lifecycle constructor and 0 by the AtomicReference constructor; subscribe
     * treats any value other than 0 as the LiveData path.
     */
    val kind: Int
    val source: Any?
    val sourceData: Any?

    constructor(lifecycle: LifecycleOwner, liveData: LiveData<*>) {
        this.kind = 1
        this.source = lifecycle
        this.sourceData = liveData
    }

    constructor(source: AtomicReference<*>?, sourceData: Callable<*>?) {
        this.kind = 0
        this.source = source
        this.sourceData = sourceData
    }

    override fun subscribe(subscriber: Subscriber<in Any>) {
        when (kind) {
            0 -> {
                val reference = source as AtomicReference<ReplaySubscriber?>
                lateinit var connection: ReplaySubscriber
                // Reuse the current connection or install a new one built from a fresh buffer
                outer@ while (true) {
                    val existing = reference.get()
                    if (existing != null) {
                        connection = existing
                        break
                    }
                    // A failing buffer factory ends only this subscriber with onError, while
                    // throwIfFatal rethrows fatal errors.
                    val buffer = try {
                        (sourceData as Callable<ReplayBuffer>).call()
                    } catch (th: Throwable) {
                        Exceptions.throwIfFatal(th)
                        EmptySubscription.error(th, subscriber)
                        return
                    }
                    val created = ReplaySubscriber(buffer)
                    // If another thread installs its connection first, the outer loop picks that
                    // one up and created is dropped; this inner loop retries only while the slot
                    // still reads null.
                    do {
                        if (reference.compareAndSet(null, created)) {
                            connection = created
                            break@outer
                        }
                    } while (reference.get() == null)
                }
                val inner = ReplayInnerSubscription(connection, subscriber)
                subscriber.onSubscribe(inner)
                // Append the inner subscription unless the connection has already terminated
                while (true) {
                    val subscribers = connection.subscribers
                    val current = subscribers.get()
                    // A TERMINATED connection takes no new member, but the subscriber is still
                    // replayed from the buffer below.
                    if (current !== ReplaySubscriber.TERMINATED) {
                        val length = current.size
                        // Grows the array by one, so two subscribers become three with inner at
                        // index 2; a lost CAS repeats the whole read.
                        val updated = current.copyOf(length + 1) as Array<ReplayInnerSubscription>
                        updated[length] = inner
                        var added = false
                        do {
                            if (subscribers.compareAndSet(current, updated)) {
                                added = true
                                break
                            }
                        } while (subscribers.get() === current)
                        if (!added) continue
                    }
                    // Cancellation during onSubscribe undoes the append instead of starting
                    // replay.
                    if (inner.isDisposed()) {
                        connection.remove(inner)
                    } else {
                        connection.manageRequests()
                        connection.buffer.replay(inner)
                    }
                    break
                }
            }
            else -> subscriber.onSubscribe(
                LiveDataSubscription(
                    subscriber,
                    source as LifecycleOwner,
                    sourceData as LiveData<Any>
                )
            )
        }
    }
}
