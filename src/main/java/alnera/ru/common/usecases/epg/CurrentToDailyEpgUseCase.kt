package alnera.ru.common.usecases.epg

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import alnera.ru.common.models.epg.EpgData
import alnera.ru.epg.models.QueueChannelData
import alnera.ru.common.repositories.EpgRepository
import alnera.ru.common.utils.DataState

/**
 * The programmes of the channel from the one on air to the end of its day.
 */
class CurrentToDailyEpgUseCase(private val epgRepository: EpgRepository) {

    operator fun invoke(channel: QueueChannelData): Flow<DataState<List<EpgData>>> =
        epgRepository.getEpg(channel)
            .map<List<EpgData>, DataState<List<EpgData>>> { DataState.Data(it) }
            .onStart { emit(DataState.Loading) }
}
