/*
 * Tells whether sound is off by asking MuteRepository about the saved mute mode.
 */
package alnera.ru.domain.usecases

import alnera.ru.domain.repositories.MuteRepository

class MuteUseCase(
    private val muteRepository: MuteRepository
) {
    fun isMuted(): Boolean = muteRepository.isMuted()
}
