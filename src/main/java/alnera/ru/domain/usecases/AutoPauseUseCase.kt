/*
 * Passes auto-pause configuration requests straight to the injected repository, adding no logic of
 * its own.
 */
package alnera.ru.domain.usecases

import javax.inject.Inject
import alnera.ru.domain.repositories.AutoPauseRepository

class AutoPauseUseCase @Inject constructor(
    private val autoPauseRepository: AutoPauseRepository
) {

    suspend fun getAutoPause() = autoPauseRepository.getAutoPause()
}
