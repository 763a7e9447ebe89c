package alnera.ru.ctv.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import alnera.ru.common.utils.TimeUtil
import alnera.ru.domain.repositories.MuteRepository
import alnera.ru.epg.repository.sources.EpgLanguage
import alnera.ru.epg.repository.sources.EpgLocalSource

/**
 * The app's choices for the programme guide of the epg package.
 */
@Module
@InstallIn(SingletonComponent::class)
class EpgModule {

    /**
     * The guide is read from the current programme on; past ones are not shown.
     */
    @Provides
    fun provideEpgLocalSourceStrategy(): EpgLocalSource.Strategy = EpgLocalSource.Strategy.FromNow

    /**
     * Programme times are compared with the server's time.
     */
    @Provides
    fun provideStrategy(): TimeUtil.TimeStrategy = TimeUtil.TimeStrategy.Server

    /**
     * The guide is asked in the app's language, which the app sets as the default locale.
     */
    @Provides
    fun provideEpgLanguage(): EpgLanguage = EpgLanguage(Locale.getDefault().language)

    /**
     * Whether the user's mute mode is on when the guide repository is built.
     */
    @Provides
    fun provideMuteMode(muteRepository: MuteRepository): Boolean = muteRepository.isMuted()
}
