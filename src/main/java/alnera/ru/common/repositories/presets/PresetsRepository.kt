package alnera.ru.common.repositories.presets

import kotlinx.coroutines.flow.Flow
import alnera.ru.common.models.enums.DisplayFavouritesMode
import alnera.ru.common.models.language.LanguageData

/**
 * The user presets the common layer reads.
 */
interface PresetsRepository {

    /**
     * The chosen app language, or the default one when none was chosen.
     */
    fun getLanguage(): LanguageData

    fun setLanguage(language: LanguageData)

    fun getDisplayFavoritesFlow(): Flow<DisplayFavouritesMode>
}
