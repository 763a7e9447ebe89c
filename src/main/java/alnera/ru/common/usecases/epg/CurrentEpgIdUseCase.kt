/*
 * Reduces current-programme states to ids, dropping Loading and Error states and emitting an id
 * only when it differs from the previous one.
 */
package alnera.ru.common.usecases.epg

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import alnera.ru.common.models.epg.EpgData
import alnera.ru.epg.models.QueueChannelData
import alnera.ru.common.utils.DataState

/**
 * The id of the programme on air, emitted when it changes.
 */
class CurrentEpgIdUseCase(private val currentEpgUseCase: CurrentEpgUseCase) {

    /**
     * The star projection in filterIsInstance loses the item type, hence the cast back to EpgData.
     */
    operator fun invoke(channel: QueueChannelData): Flow<Long> =
        currentEpgUseCase(channel)
            .filterIsInstance<DataState.Data<*>>()
            .map { (it.item as EpgData).id }
            .distinctUntilChanged()
}
