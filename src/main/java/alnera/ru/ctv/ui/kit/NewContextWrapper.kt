/*
 * Applies the language stored in the presets repository to a wrapped context. On construction it
 * fetches the repository through a Hilt entry point and builds a Locale from the stored ISO code.
 * It then makes that Locale the JVM default and sets it, with its layout direction, on the base
 * context's resource configuration.
 */
package alnera.ru.ctv.ui.kit

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import dagger.hilt.android.EntryPointAccessors
import alnera.ru.common.repositories.presets.PresetsRepository
import alnera.ru.presets.PresetsProvider
import java.util.Locale

class NewContextWrapper(private val base: Context) : ContextWrapper(base) {

    private lateinit var presetsRepository: PresetsRepository

    init {
        // Must run first, because the lateinit repository is read on the next line and would throw
        // if it were still unset.
        initPresetsRepository(base)
        val languageCode: String = presetsRepository.getLanguage().isoName
        val locale = Locale(languageCode)
        Log.d("LocaleDebugger", "locale code $locale")
        Locale.setDefault(locale)

        val configuration = base.resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
    }

    private fun initPresetsRepository(context: Context) {
        val hiltPresetsProviderEntryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            PresetsProvider::class.java
        )
        presetsRepository = hiltPresetsProviderEntryPoint.presetsRepository
    }
}
