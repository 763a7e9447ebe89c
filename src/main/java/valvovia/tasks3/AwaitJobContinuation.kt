package valvovia.tasks3

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Hands this scope's dispatcher to the waiting continuation, then suspends until the job completes
public suspend fun CoroutineScope.awaitJobContinuation(
    cancellableContinuation: CancellableContinuation<ContinuationInterceptor>,
    job: Job
) {
    // Throws if the scope has no interceptor. Resuming before join lets the waiter use this
    // dispatcher while the job is still pending.
    val interceptor = this.coroutineContext[ContinuationInterceptor]!!
    cancellableContinuation.resumeWith(Result.success(interceptor))
    job.join()
}
