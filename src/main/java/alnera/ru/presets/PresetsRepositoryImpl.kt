package alnera.ru.presets

import android.content.SharedPreferences
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import alnera.ru.common.models.enums.DisplayFavouritesMode
import alnera.ru.common.models.language.LanguageData
import alnera.ru.common.repositories.presets.PresetsRepository

/**
 * The common presets, kept in the given preferences.
 */
class PresetsRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val languages: ArrayList<LanguageData>,
    private val similarLanguages: ArrayList<LanguageData>,
    private val defaultDisplayFavoritesMode: DisplayFavouritesMode
) : PresetsRepository {

    /**
     * The stored language if the app offers it, else the device's language if offered. A device
     * language listed in similarLanguages (one that looks like Russian) gives Russian, any other
     * gives English; when the app offers neither, its first language is used.
     */
    override fun getLanguage(): LanguageData {
        val stored = sharedPreferences.getString(KEY_LANGUAGE, null)
        languages.firstOrNull { it.isoName == stored }?.let { return it }
        val deviceLanguage = Locale.getDefault().language
        languages.firstOrNull { it.isoName == deviceLanguage }?.let { return it }
        val fallback = if (similarLanguages.any { it.isoName == deviceLanguage }) ISO_RUSSIAN else ISO_ENGLISH
        return languages.firstOrNull { it.isoName == fallback } ?: languages.first()
    }

    override fun setLanguage(language: LanguageData) {
        sharedPreferences.edit().putString(KEY_LANGUAGE, language.isoName).apply()
    }

    /**
     * Emits the stored mode (the default one when none is stored) and again on every change.
     */
    override fun getDisplayFavoritesFlow(): Flow<DisplayFavouritesMode> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY_DISPLAY_FAVOURITES_MODE) {
                trySend(readDisplayFavoritesMode())
            }
        }
        trySend(readDisplayFavoritesMode())
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private fun readDisplayFavoritesMode(): DisplayFavouritesMode {
        val stored = sharedPreferences.getString(KEY_DISPLAY_FAVOURITES_MODE, null)
        return DisplayFavouritesMode.entries.firstOrNull { it.name == stored } ?: defaultDisplayFavoritesMode
    }

    private companion object {
        const val KEY_LANGUAGE = "language"
        const val KEY_DISPLAY_FAVOURITES_MODE = "display_favourites_mode"
        const val ISO_RUSSIAN = "ru"
        const val ISO_ENGLISH = "en"
    }
}
