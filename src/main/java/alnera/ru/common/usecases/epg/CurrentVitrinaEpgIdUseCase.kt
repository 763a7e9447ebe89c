package alnera.ru.common.usecases.epg

import kotlinx.coroutines.flow.Flow
import alnera.ru.epg.models.QueueChannelData
import alnera.ru.common.repositories.EpgRepository

/**
 * The id of the programme the vitrina guide has on air for the channel playing.
 */
class CurrentVitrinaEpgIdUseCase(private val epgRepository: EpgRepository) {

    operator fun invoke(channel: QueueChannelData): Flow<Long> = epgRepository.getVitrinaEpgId()
}
