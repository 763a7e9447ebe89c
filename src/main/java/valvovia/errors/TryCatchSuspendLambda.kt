/*
 * Runs block in scope and, on any Throwable, prints the stack trace, logs the message under tag
 * kotlin.Unit, then calls errorHandler.
 */
package valvovia.errors

import android.util.Log
import kotlinx.coroutines.CoroutineScope

@Suppress("ClassName", "SetWarning", "unused", "UNCHECKED_CAST")
suspend fun tryCatchSuspend(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
    errorHandler: suspend (Throwable) -> Unit
) {
    try {
        scope.block()
    } catch (cause: Throwable) {
        cause.printStackTrace()
        Log.e(Unit.toString(), cause.message.toString())
        errorHandler(cause)
    }
}
