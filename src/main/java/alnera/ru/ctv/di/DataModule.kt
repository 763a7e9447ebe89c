/*
 * Binds the application's repositories, use cases, billing, ads and configuration objects into
 * Hilt's singleton component. All but one method take the application Context and forward it to
 * the matching ManualDI method, returning that result unchanged. The auto-pause pair differs: the
 * DAO comes from ManualDI, and the repository is built here around that DAO. Because each method
 * is @Singleton in SingletonComponent, Hilt calls it at most once per application component and
 * reuses the result for all later injections.
 */
package alnera.ru.ctv.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import alnera.ru.common.repositories.BillingRepository
import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager
import alnera.ru.ctv.Billing.mvvm.Billing
import alnera.ru.data.local.AutoPauseDao
import alnera.ru.data.repository.AutoPauseRepositoryImpl
import alnera.ru.domain.ManualDI
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.channel.ChannelRepository
import alnera.ru.domain.config.ConfigRepository
import alnera.ru.domain.config.ConfigUseCase
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.nsk.NskUseCase
import alnera.ru.domain.playlist.PlaylistRepository
import alnera.ru.domain.playlist.PlaylistUseCase
import alnera.ru.domain.repositories.AutoPauseRepository
import alnera.ru.domain.repositories.FavouritesRepository
import alnera.ru.domain.repositories.MuteRepository
import alnera.ru.domain.usecases.ChannelsDisplayModeUseCase
import alnera.ru.domain.usecases.OnCreateUseCase
import alnera.ru.domain.usecases.PlayerErrorUseCase
import alnera.ru.domain.usecases.PlayerPlaylistUseCase
import alnera.ru.domain.usecases.PoliciesUseCase
import alnera.ru.domain.usecases.PushUseCase
import alnera.ru.domain.usecases.RegionsUseCase
import alnera.ru.domain.usecases.ReturnFromKidsUseCase
import alnera.ru.domain.usecases.StartAppUseCase
import alnera.ru.domain.usecases.UpdatePlaylistUseCase
import alnera.ru.domain.usecases.onboarding.OnboardingUseCase
import alnera.ru.domain.utils.models.Configuration
import alnera.ru.domain.vitrina.VitrinaUseCase

/**
 * Hands the objects of the manual graph (ManualDI) to Hilt, so view models and activities share
 * the same instances.
 */
@Module
@InstallIn(SingletonComponent::class)
class DataModule {

    @Provides
    @Singleton
    fun providePresetsRepository(@ApplicationContext context: Context): PresetsRepository =
        ManualDI.providePresetsRepository(context)

    @Provides
    @Singleton
    fun provideMuteRepository(@ApplicationContext context: Context): MuteRepository =
        ManualDI.provideMuteRepository(context)

    @Provides
    @Singleton
    fun providePlaylistRepository(@ApplicationContext context: Context): PlaylistRepository =
        ManualDI.providePlaylistRepository(context)

    @Provides
    @Singleton
    fun provideFavouritesRepository(@ApplicationContext context: Context): FavouritesRepository =
        ManualDI.provideFavouritesRepository(context)

    /**
     * Configuration and ConditionsData are singletons like the rest, so any code that injects them
     * gets the one object Hilt first obtained from ManualDI.
     */
    @Provides
    @Singleton
    fun provideConfiguration(@ApplicationContext context: Context): Configuration =
        ManualDI.provideConfiguration(context)

    @Provides
    @Singleton
    fun provideConditionsData(@ApplicationContext context: Context): ConditionsData =
        ManualDI.provideConditionsData(context)

    @Provides
    @Singleton
    fun provideConfigRepository(@ApplicationContext context: Context): ConfigRepository =
        ManualDI.provideConfigRepository(context)

    /**
     * Billing and BillingRepository are separate bindings; whether they share state is decided
     * inside ManualDI, not here.
     */
    @Provides
    @Singleton
    fun provideBilling(@ApplicationContext context: Context): Billing =
        ManualDI.provideBilling(context)

    @Provides
    @Singleton
    fun provideBillingRepository(@ApplicationContext context: Context): BillingRepository =
        ManualDI.provideBillingRepository(context)

    @Provides
    @Singleton
    fun provideConfigUseCase(@ApplicationContext context: Context): ConfigUseCase =
        ManualDI.provideConfigUseCase(context)

    @Provides
    @Singleton
    fun provideVitrinaUseCase(@ApplicationContext context: Context): VitrinaUseCase =
        ManualDI.provideVitrinaUseCase(context)

    @Provides
    @Singleton
    fun provideNskUseCase(@ApplicationContext context: Context): NskUseCase =
        ManualDI.provideNskUseCase(context)

    @Provides
    @Singleton
    fun provideStartAppUseCase(@ApplicationContext context: Context): StartAppUseCase =
        ManualDI.provideStartAppUseCase(context)

    @Provides
    @Singleton
    fun providePushUseCase(@ApplicationContext context: Context): PushUseCase =
        ManualDI.providePushUseCase(context)

    @Provides
    @Singleton
    fun provideOnboardingUseCase(@ApplicationContext context: Context): OnboardingUseCase =
        ManualDI.provideOnboardingUseCase(context)

    @Provides
    @Singleton
    fun provideOnCreateUseCase(@ApplicationContext context: Context): OnCreateUseCase =
        ManualDI.provideOnCreateUseCase(context)

    @Provides
    @Singleton
    fun provideUpdatePlaylistUseCase(@ApplicationContext context: Context): UpdatePlaylistUseCase =
        ManualDI.provideUpdatePlaylistUseCase(context)

    @Provides
    @Singleton
    fun providePoliciesUseCase(@ApplicationContext context: Context): PoliciesUseCase =
        ManualDI.providePoliciesUseCase(context)

    @Provides
    @Singleton
    fun providePlaylistUseCase(@ApplicationContext context: Context): PlaylistUseCase =
        ManualDI.providePlaylistUseCase(context)

    @Provides
    @Singleton
    fun provideReturnFromKidsUseCase(@ApplicationContext context: Context): ReturnFromKidsUseCase =
        ManualDI.provideReturnFromKidsUseCase(context)

    /**
     * Declaration order does not matter, because Dagger resolves each binding when it is first
     * requested, wherever it appears in this class.
     */
    @Provides
    @Singleton
    fun provideChannelRepository(@ApplicationContext context: Context): ChannelRepository =
        ManualDI.provideChannelRepository(context)

    @Provides
    @Singleton
    fun provideRegionsUseCase(@ApplicationContext context: Context): RegionsUseCase =
        ManualDI.provideRegionsUseCase(context)

    @Provides
    @Singleton
    fun provideChannelsDisplayModeUseCase(@ApplicationContext context: Context): ChannelsDisplayModeUseCase =
        ManualDI.provideChannelsDisplayModeUseCase(context)

    @Provides
    @Singleton
    fun providePlayerErrorUseCase(@ApplicationContext context: Context): PlayerErrorUseCase =
        ManualDI.providePlayerErrorUseCase(context)

    /**
     * The return type decides which injection sites this binding satisfies, so changing it changes
     * which consumers receive this object.
     */
    @Provides
    @Singleton
    fun provideAdsModuleManager(@ApplicationContext context: Context): AdsModuleManager =
        ManualDI.provideAdsModuleManager(context)

    @Provides
    @Singleton
    fun providePlayerPlaylistUseCase(@ApplicationContext context: Context): PlayerPlaylistUseCase =
        ManualDI.providePlayerPlaylistUseCase(context)

    /**
     * Unlike the others, this method builds the repository itself from an AutoPauseDao that Hilt
     * resolves from the graph, such as the binding from providesAutoPauseDao. Both are singletons,
     * so when that binding serves the DAO, the repository wraps the one DAO instance.
     */
    @Provides
    @Singleton
    fun provideAutoPauseRepository(
        @ApplicationContext context: Context,
        autoPauseDao: AutoPauseDao
    ): AutoPauseRepository = AutoPauseRepositoryImpl(autoPauseDao)

    @Provides
    @Singleton
    fun providesAutoPauseDao(@ApplicationContext context: Context): AutoPauseDao =
        ManualDI.provideAutoPauseDao(context)
}
