package alnera.ru.common.usecases.epg

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import alnera.ru.epg.models.QueueChannelData
import alnera.ru.common.repositories.EpgRepository

/**
 * The ad category code of the programme on air, null when it has none or none is on air.
 */
class AdCodeEpgUseCase(private val epgRepository: EpgRepository) {

    operator fun invoke(channel: QueueChannelData): Flow<String?> =
        epgRepository.getEpg(channel)
            .map { programmes ->
                programmes.firstOrNull { it.progress != null }?.let { epgRepository.getAdCode(it) }
            }
            .distinctUntilChanged()
}
