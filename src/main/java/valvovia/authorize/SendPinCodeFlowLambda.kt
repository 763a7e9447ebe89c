/*
 * Sends a PIN code and reports to the collector: Loading first, then Data(true) on success or the
 * returned error state.
 */
package valvovia.authorize

import kotlinx.coroutines.flow.FlowCollector
import alnera.ru.AuthorizeRepositoryImpl
import alnera.ru.common.utils.DataState

class SendPinCodeFlowLambda(
    private val repository: AuthorizeRepositoryImpl,
    private val pinCode: String
) {

    suspend operator fun invoke(flowCollector: FlowCollector<DataState<Boolean>>) {
        flowCollector.emit(DataState.Loading)
        // A null result means success. Otherwise the returned DataState is emitted as is.
        when (val error = repository.authorizeRemoteSource.sendPinCode(pinCode)) {
            null -> flowCollector.emit(DataState.Data(true))
            else -> flowCollector.emit(error)
        }
    }
}
