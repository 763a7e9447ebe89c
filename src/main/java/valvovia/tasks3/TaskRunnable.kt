/*
 * Packs many unrelated small jobs into one Runnable. The type code picks the branch in run, and
 * that branch casts target and payload to what it needs. A caller must pair the type with matching
 * target and payload types, or run fails with a ClassCastException. Type 12 is the worker for a
 * SequentialExecutor: drainQueue takes tasks off the executor's queue under its lock and records
 * the worker state in workerRunningState, which toString also reads. Types 5 and 12 reuse payload
 * to hold the current or next task between passes.
 */
package valvovia.tasks3

import androidx.core.util.Consumer
import androidx.media2.exoplayer.external.BasePlayer
import androidx.media2.exoplayer.external.ExoPlaybackException
import androidx.media2.exoplayer.external.Format
import androidx.media2.exoplayer.external.PlayerMessage
import androidx.media2.exoplayer.external.audio.AudioRendererEventListener
import androidx.media2.exoplayer.external.util.Log
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.database.core.Repo
import com.google.firebase.database.core.ValueEventRegistration
import com.google.firebase.database.core.view.Event
import com.google.firebase.database.core.view.EventRaiser
import com.google.firebase.database.core.view.QuerySpec
import com.google.firebase.database.tubesock.WebSocketException
import java.io.EOFException
import java.util.concurrent.BlockingQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.LimitedDispatcher
import kotlinx.coroutines.runBlocking
import valvovia.concurrent.SequentialExecutor
import valvovia.database.DatabaseClient
import valvovia.listeners.ListenerHolder
import valvovia.text.StringFormatter
import valvovia.websocket.ConnectionHolder

// Runs one of several small tasks, chosen by type, on its target and payload
public class TaskRunnable : Runnable {
    /**
     * Codes 0 through 14 have their own branches in run. Any other value resumes payload as a
     * continuation, with target as the failure.
     */
    val type: Int
    val target: Any?
    var payload: Any?

    constructor(target: Any?, payload: Any?, type: Int) {
        this.type = type
        this.target = target
        this.payload = payload
    }

    // Same as the three-argument constructor, with payload and target given in the other order
    constructor(payload: Any?, target: Any?, reversed: Boolean, type: Int) {
        this.type = type
        this.payload = payload
        this.target = target
    }

    /**
     * Builds the SequentialExecutor worker. Payload starts null and holds a task only while
     * drainQueue is running it.
     */
    constructor(executor: SequentialExecutor) {
        type = 12
        target = executor
        payload = null
    }

    override fun run() {
        when (type) {
            // Spreads the payload array as the table names given to notifyObserversByTableNames.
            0 -> {
                (target as androidx.room.l_2).b.d.notifyObserversByTableNames(*(payload as Array<String>))
            }
            1 -> {
                // Blocks this thread in runBlocking and gives the continuation the dispatcher of
                // that block. Work resumed through that dispatcher can then run on this thread
                // until the job finishes and join returns.
                val continuation = payload as CancellableContinuation<ContinuationInterceptor>
                val job = target as Job
                runBlocking {
                    awaitJobContinuation(continuation, job)
                }
            }
            2 -> {
                val executor = target as SerialExecutor
                try {
                    (payload as Runnable).run()
                } finally {
                    // Placed in finally so the next task is still scheduled when the current one
                    // throws.
                    executor.scheduleNext()
                }
            }
            3 -> {
                val connection = (target as ConnectionHolder).connection as DatabaseClient
                // Messages that arrive after close are dropped. Every other message first resets
                // the keep-alive.
                if (!connection.isClosed) {
                    connection.resetKeepAlive()
                    val frameReader = connection.frameReader
                    val message = payload as String
                    // While a frame reader exists, the whole message is appended as a further
                    // frame.
                    if (frameReader != null) {
                        connection.appendFrame(message)
                    } else {
                        var remaining: String? = null
                        // A short numeric message announces a frame count. For example, "3" calls
                        // handleFrameCount(3) and is not appended, while "0" or "-2" does nothing
                        // at all.
                        if (message.length <= 6) {
                            try {
                                val parseInt = message.toInt()
                                if (parseInt > 0) {
                                    connection.handleFrameCount(parseInt)
                                }
                            } catch (e: NumberFormatException) {
                                // A short non-numeric message such as "hello" counts as one frame
                                // and becomes that frame's content.
                                connection.handleFrameCount(1)
                                remaining = message
                            }
                        } else {
                            // Anything longer than six characters is likewise treated as a single
                            // frame carrying the whole message.
                            connection.handleFrameCount(1)
                            remaining = message
                        }
                        if (remaining != null) {
                            connection.appendFrame(remaining)
                        }
                    }
                }
            }
            4 -> {
                val exception = payload as WebSocketException
                val cause = exception.cause
                val holder = target as ConnectionHolder
                val connection = holder.connection as DatabaseClient
                // An EOF cause gets a short log line, and any other error is logged together with
                // the exception. In both cases the connection is then closed.
                if (cause != null && exception.cause is EOFException) {
                    connection.logger.debug("WebSocket reached EOF.")
                } else {
                    connection.logger.debug("WebSocket error.", exception)
                }
                DatabaseClient.onClosed(connection)
            }
            5 -> {
                var i = 0
                do {
                    try {
                        (payload as Runnable).run()
                    } catch (e: Throwable) {
                        // The error is reported rather than rethrown, so one failing task does not
                        // stop the loop.
                        handleCoroutineException(EmptyCoroutineContext, e)
                    }
                    val limitedDispatcher = target as LimitedDispatcher
                    val runnable = limitedDispatcher.obtainTaskOrDeallocateWorker()
                    // When no further task is returned, this worker stops here.
                    if (runnable == null) {
                        return
                    }
                    payload = runnable
                    // From the 16th task on, and at every task after it since i keeps counting,
                    // the worker yields by re-dispatching itself whenever the dispatcher needs a
                    // dispatch. Payload already holds the next task, so that dispatch resumes with
                    // it.
                    if (++i >= 16) {
                        val coroutineDispatcher = limitedDispatcher.dispatcher
                        if (coroutineDispatcher.isDispatchNeeded(limitedDispatcher)) {
                            coroutineDispatcher.dispatch(limitedDispatcher, this)
                            return
                        }
                    }
                } while (true)
            }
            6 -> {
                val holder = payload as ListenerHolder
                val valueEventListener = holder.listener
                val querySpec = QuerySpec.defaultQueryAtPath(holder.path)
                val repo = target as Repo
                // Builds a registration from the holder's listener and a default query at the
                // holder's path, then passes it to removeEventCallback.
                repo.removeEventCallback(ValueEventRegistration(repo, valueEventListener, querySpec))
            }
            7 -> {
                androidx.media2.exoplayer.external.b_2.b(
                    payload as CopyOnWriteArrayList<BasePlayer.ListenerHolder>,
                    target as BasePlayer.ListenerInvocation
                )
            }
            8 -> {
                val message = target as PlayerMessage
                try {
                    androidx.media2.exoplayer.external.d_2.a(message)
                } catch (e2: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2)
                    // The error is logged, then rethrown wrapped in a RuntimeException so the
                    // failure propagates out of run.
                    throw RuntimeException(e2)
                }
            }
            9 -> {
                // Reports a fixed error with code -1 to the listener, for the target ad.
                val error: AdError =
                    AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder.")
                (payload as AdListener).onError(target as Ad, error)
            }
            10 -> {
                (payload as AudioRendererEventListener.EventDispatcher)
                    .`_lambda$inputFormatChanged$2$AudioRendererEventListener$EventDispatcher`(target as Format)
            }
            // Unlike offer, add throws IllegalStateException if a capacity-bounded queue is full.
            11 -> {
                (payload as BlockingQueue<ListenableFuture<*>>).add(target as ListenableFuture<*>)
            }
            12 -> {
                try {
                    drainQueue()
                } catch (e: Error) {
                    // An Error escaping drainQueue would leave the state at running (4), which
                    // makes later drains return at once. So the state is reset to idle (1) under
                    // the queue lock before the Error is rethrown.
                    val executor = target as SequentialExecutor
                    synchronized(executor.queue) {
                        executor.workerRunningState = 1
                    }
                    throw e
                }
            }
            13 -> {
                // Fires the events in list order, logging each one first when debug logging is on.
                val iterator = (payload as ArrayList<Event>).iterator()
                while (iterator.hasNext()) {
                    val event = iterator.next()
                    val eventRaiser = target as EventRaiser
                    if (eventRaiser.logger.logsDebug()) {
                        eventRaiser.logger.debug("Raising " + event.toString())
                    }
                    event.fire()
                }
            }
            14 -> {
                (payload as Consumer<Any?>).accept(target)
            }
            else -> {
                (payload as Continuation<Any?>).intercepted().resumeWith(Result.failure(target as Exception))
            }
        }
    }

    override fun toString(): String {
        // Only the executor worker (type 12) has a custom description.
        if (type != 12) {
            return super.toString()
        }
        val task = payload as Runnable?
        if (task != null) {
            val taskText = task.toString()
            // The size argument is the total length: the 33-character prefix, the task text and
            // the closing brace.
            return StringFormatter.concat(taskText.length + 34, "SequentialExecutorWorker{running=", taskText, "}")
        }
        val executor = target as SequentialExecutor
        // Any state outside 1 to 4 prints as "null".
        val stateName = when (executor.workerRunningState) {
            1 -> "IDLE"
            2 -> "QUEUING"
            3 -> "QUEUED"
            4 -> "RUNNING"
            else -> "null"
        }
        // The size argument is the 31-character prefix, plus the closing brace, plus the length of
        // the state name.
        return StringFormatter.concat(stateName.length + 32, "SequentialExecutorWorker{state=", stateName, "}")
    }

    // Runs queued tasks until the queue is empty; worker states: 1 = idle, 4 = running
    fun drainQueue() {
        // Set to 1 once this call has claimed the worker, so the state check happens only on the
        // first pass.
        var started = 0
        var interrupted = false
        val executor = target as SequentialExecutor
        try {
            do {
                val queue = executor.queue
                synchronized(queue) {
                    if (started == 0) {
                        val state = executor.workerRunningState
                        // Another drain already holds the running state, so this one leaves the
                        // queue to it.
                        if (state == 4) {
                            return
                        }
                        executor.workerRunCount++
                        executor.workerRunningState = 4
                        started = 1
                    }
                    // The empty check and the switch to idle (1) happen under the same lock.
                    payload = executor.queue.poll()
                    if (payload == null) {
                        executor.workerRunningState = 1
                        return
                    }
                }
                // Thread.interrupted clears the flag, so each task starts with it clear. Any
                // interrupt seen is remembered and restored in the outer finally.
                interrupted = interrupted or Thread.interrupted()
                try {
                    (payload as Runnable).run()
                } catch (e: RuntimeException) {
                    // A RuntimeException from a task is logged at SEVERE and the loop goes on,
                    // while an Error propagates to run.
                    val s = payload.toString()
                    SequentialExecutor.log.log(
                        Level.SEVERE,
                        "Exception while executing runnable $s",
                        e
                    )
                } finally {
                    // Cleared so that toString stops reporting a finished task.
                    payload = null
                }
            } while (true)
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
