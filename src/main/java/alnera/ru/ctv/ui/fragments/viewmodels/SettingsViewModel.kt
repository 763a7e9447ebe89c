package alnera.ru.ctv.ui.fragments.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import alnera.ru.common.models.language.LanguageData
import alnera.ru.common.usecases.epg.CurrentEpgUseCase
import alnera.ru.common.usecases.language.LanguageUseCase
import alnera.ru.ctv.ConfigurationApp.ConfigurationApp
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.usecases.RegionsUseCase
import alnera.ru.domain.usecases.UpdatePlaylistUseCase

/**
 * The settings screen: sleep timer, region and language.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val presetsRepository: PresetsRepository,
    private val conditionsData: ConditionsData,
    private val regionsUseCase: RegionsUseCase,
    private val updatePlaylistUseCase: UpdatePlaylistUseCase,
    val currentEpgUseCase: CurrentEpgUseCase,
    private val languageUseCase: LanguageUseCase,
    private val newPresetsRepository: alnera.ru.common.repositories.presets.PresetsRepository
) : BaseViewModel(presetsRepository) {

    val timerFlag: Boolean
        get() = presetsRepository.getTimerFlag()

    val timerTime: Int
        get() = presetsRepository.getTimerTime()

    /**
     * The sleep timer in minutes; 0 turns it off.
     */
    fun setTimer(minutes: Int) {
        presetsRepository.setTimerTime(minutes)
        presetsRepository.setTimerFlag(minutes > 0)
    }

    val userRegion: Int
        get() = presetsRepository.getUserRegion()

    val language: LanguageData
        get() = languageUseCase.get()

    /**
     * The languages the app offers, in the order of the language dialog's rows.
     */
    val languages: List<LanguageData>
        get() = ConfigurationApp.languages

    fun setLanguage(language: LanguageData) = languageUseCase.set(language)

    fun getRegions() = regionsUseCase.getRegions()

    /**
     * Stores the region and, when it changed, reloads the playlist for it.
     */
    fun setUserRegion(region: Int, name: String) =
        if (regionsUseCase.setUserRegion(region, name)) updatePlaylistUseCase.update(region) else null
}
