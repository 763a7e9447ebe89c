package alnera.ru.domain.usecases

import alnera.ru.domain.PresetsRepository

class UserRegionUseCase(
    private val presetsRepository: PresetsRepository
) {
    /**
     * The region the user chose; 0 when none is chosen.
     */
    operator fun invoke(): Int = presetsRepository.getUserRegion()
}
