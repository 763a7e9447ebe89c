package alnera.ru.common.usecases.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import alnera.ru.common.models.billing.PackData
import alnera.ru.common.utils.DataState

// Maps the top purchased pack id state to the pack itself and emits the resulting flow.
internal suspend fun FlowCollector<DataState<PackData>>.emitTopPack(
    useCase: GetTopPackForContentUseCase,
    state: DataState<Long>
) {
    // Only a Data id triggers a pack lookup; Loading and Error are re-emitted as they are.
    val item: Flow<DataState<PackData>> = when(state) {
        is DataState.Data -> useCase.getPackByIdUseCase(state.item)
        is DataState.Loading -> flowOf(DataState.Loading)
        is DataState.Error -> flowOf(state)
    }
    // Suspends until the chosen flow completes.
    emitAll(item)
}
