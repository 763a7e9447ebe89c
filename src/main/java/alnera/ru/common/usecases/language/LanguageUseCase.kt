/*
 * Passes reads and writes of the app language straight to the presets repository, keeping no state
 * of its own.
 */
package alnera.ru.common.usecases.language

import javax.inject.Inject
import alnera.ru.common.models.language.LanguageData
import alnera.ru.common.repositories.presets.PresetsRepository

class LanguageUseCase @Inject constructor(
    private val presetsRepository: PresetsRepository
) {

    fun get(): LanguageData = presetsRepository.getLanguage()

    fun set(language: LanguageData) = presetsRepository.setLanguage(language)
}
