package alnera.ru.domain.usecases

import kotlinx.coroutines.flow.Flow
import alnera.ru.domain.config.ConfigRepository

class TimeDiffUseCase(
    private val configRepository: ConfigRepository
) {
    /**
     * Server time minus device time, in milliseconds.
     */
    operator fun invoke(): Flow<Long> = configRepository.getTimeDiff()
}
