/*
 * Serves the language lists and favourites mode straight from ConfigurationApp on each request,
 * and one Reporter for the whole singleton component.
 */
package alnera.ru.ctv.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import alnera.ru.common.models.enums.DisplayFavouritesMode
import alnera.ru.common.models.language.LanguageData
import alnera.ru.common.statistic.Reporter
import alnera.ru.ctv.ConfigurationApp.ConfigurationApp
import alnera.ru.ctv.ui.analytics.ReporterImpl

/**
 * The build's app settings from ConfigurationApp and the load reporter.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Named("languages")
    fun provideLanguages(): ArrayList<LanguageData> = ConfigurationApp.languages

    @Provides
    @Named("similar_languages")
    fun provideSimilarLanguages(): ArrayList<LanguageData> = ConfigurationApp.similarLanguages

    @Provides
    fun provideDisplayFavouritesMode(): DisplayFavouritesMode = ConfigurationApp.DISPLAY_FAVOURITES_MODE

    @Provides
    @Singleton
    fun provideReporter(): Reporter = ReporterImpl()
}
