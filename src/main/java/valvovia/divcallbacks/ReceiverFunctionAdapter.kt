/*
 * Wraps a receiver object as a one-argument function whose index picks the receiver type, the
 * method to call and how to cast the argument. Indexes 0 to 6 are matched explicitly, and any
 * other index falls through to the variable monitor table update. Receiver and value must match
 * what the index expects, or the casts throw ClassCastException.
 */
package valvovia.divcallbacks

import androidx.paging.SuspendingPagingSourceFactory
import com.yandex.div.core.actions.logError
import com.yandex.div.core.timer.TimerController
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.errors.VariableMonitorView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.InternalCompletionHandler

class ReceiverFunctionAdapter(private val receiver: Any, val index: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Indexes 1 and 2 run the same call. toLong truncates fractional numbers, so 2.9 becomes
        // 2.
        return if (index == 0) {
            (receiver as InternalCompletionHandler).invoke(value as Throwable?)
        } else if (index == 1) {
            (receiver as TimerController).updateTimerVariable((value as Number).toLong())
        } else if (index == 2) {
            (receiver as TimerController).updateTimerVariable((value as Number).toLong())
        } else if (index == 3) {
            (receiver as TimerController).onEnd((value as Number).toLong())
        } else if (index == 4) {
            (receiver as TimerController).onTick((value as Number).toLong())
        } else if (index == 5) {
            // The suspend factory takes the given continuation as its only argument
            val create: suspend () -> Any? = (receiver as SuspendingPagingSourceFactory<*, *>)::create
            // Starts the factory on the current thread without interception. It returns either the
            // created source or COROUTINE_SUSPENDED, and in the suspended case the result later
            // goes to the given continuation.
            @Suppress("UNCHECKED_CAST")
            create.startCoroutineUninterceptedOrReturn(value as Continuation<Any?>)
        } else if (index == 6) {
            (receiver as Div2View).logError(value as Throwable)
        } else {
            (receiver as VariableMonitorView).updateTable(value as List<*>)
        }
    }
}
