package alnera.ru.common.usecases.epg

import kotlinx.coroutines.flow.Flow
import alnera.ru.common.repositories.EpgRepository

/**
 * Difference between the server and the device clock, in milliseconds.
 */
class TimeDiffUseCase(private val epgRepository: EpgRepository) {

    operator fun invoke(): Flow<Long> = epgRepository.getTimeDiff()
}
