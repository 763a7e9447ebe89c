/*
 * Provides the presets storage and the repository that reads it. The Named("presets") preferences
 * file is created once and handed to the singleton repository together with the language lists and
 * default favourites mode that are bound elsewhere in the graph.
 */
package alnera.ru.presets

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import alnera.ru.common.models.enums.DisplayFavouritesMode
import alnera.ru.common.models.language.LanguageData
import alnera.ru.common.repositories.presets.PresetsRepository

@Module
@InstallIn(SingletonComponent::class)
class PresetsModule {

    /**
     * The "presets" qualifier keeps this preferences file apart from any other SharedPreferences
     * binding. Private mode limits the file to this app.
     */
    @Provides
    @Singleton
    @Named("presets")
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("presets", Context.MODE_PRIVATE)

    /**
     * The app's languages and the default favourites mode come from AppModule.
     */
    @Provides
    @Singleton
    fun providePresetsRepository(
        @Named("presets") sharedPreferences: SharedPreferences,
        @Named("languages") languages: ArrayList<LanguageData>,
        @Named("similar_languages") similarLanguages: ArrayList<LanguageData>,
        defaultDisplayFavoritesMode: DisplayFavouritesMode
    ): PresetsRepository = PresetsRepositoryImpl(
        sharedPreferences,
        languages,
        similarLanguages,
        defaultDisplayFavoritesMode
    )
}
