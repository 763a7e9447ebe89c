/*
 * A suspending handler that discards the Throwable and emits DataState.Error.DefaultError to the
 * given flow collector.
 */
package valvovia.flow

import kotlinx.coroutines.flow.FlowCollector
import alnera.ru.common.utils.DataState

class ErrorStateEmitter() : suspend (FlowCollector<DataState<Int>>, Throwable) -> Unit {
	override suspend fun invoke(flowCollector: FlowCollector<DataState<Int>>, throwable: Throwable) {
		flowCollector.emit(DataState.Error.DefaultError)
	}
}
