/*
 * Holds Hilt's app-wide object graph. The constructor stores the ten modules, then initialize
 * wires one provider per binding: a ComponentProvider given this component and a fixed index.
 * DoubleCheck wraps most of them, so the first get() builds the object and later calls return that
 * same one. The EPG DAO and EPG cache DAO providers, indices 4 and 6, are not wrapped. The
 * accessor methods read these providers or call module factories directly, and the child builders
 * for retained and service components come from here.
 */
package alnera.ru.ctv;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Set;

import javax.inject.Provider;

import alnera.ru.api.ApiClient;
import alnera.ru.common.repositories.AuthorizeRepository;
import alnera.ru.common.repositories.EpgRepository;
import alnera.ru.common.repositories.presets.PresetsRepository;
import alnera.ru.common.statistic.Reporter;
import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager;
import alnera.ru.ctv.Billing.mvvm.Billing;
import alnera.ru.ctv.di.ApiModule;
import alnera.ru.ctv.di.ApiModule_ProvideApiClientConfigFactory;
import alnera.ru.ctv.di.ApiModule_ProvideApiClientFactory;
import alnera.ru.ctv.di.ApiModule_ProvideApiDomainFactory;
import alnera.ru.ctv.di.AppModule;
import alnera.ru.ctv.di.ConfigModule;
import alnera.ru.ctv.di.ConfigModule_ProvideApplicationInfoProviderFactory;
import alnera.ru.ctv.di.ConfigModule_ProvideDeviceIdFactory;
import alnera.ru.ctv.di.ConfigModule_ProvideDeviceInfoDataFactory;
import alnera.ru.ctv.di.ConfigModule_ProvideGAIDFactory;
import alnera.ru.ctv.di.ConfigModule_ProvideInstallationIdFactory;
import alnera.ru.ctv.di.ConfigModule_ProvidePlatformFactory;
import alnera.ru.ctv.di.ConfigModule_ProvideSessionIdFactory;
import alnera.ru.ctv.di.DataModule;
import alnera.ru.ctv.di.StorageModule;
import alnera.ru.data.local.AutoPauseDao;
import alnera.ru.di.AuthorizeModule;
import alnera.ru.domain.channel.ChannelRepository;
import alnera.ru.domain.config.ConfigRepository;
import alnera.ru.domain.config.ConfigUseCase;
import alnera.ru.domain.models.ConditionsData;
import alnera.ru.domain.nsk.NskUseCase;
import alnera.ru.domain.playlist.PlaylistRepository;
import alnera.ru.domain.playlist.PlaylistUseCase;
import alnera.ru.domain.repositories.AutoPauseRepository;
import alnera.ru.domain.repositories.FavouritesRepository;
import alnera.ru.domain.repositories.MuteRepository;
import alnera.ru.domain.usecases.ChannelsDisplayModeUseCase;
import alnera.ru.domain.usecases.MuteUseCase;
import alnera.ru.domain.usecases.OnCreateUseCase;
import alnera.ru.domain.usecases.PlayerErrorUseCase;
import alnera.ru.domain.usecases.PlayerPlaylistUseCase;
import alnera.ru.domain.usecases.PoliciesUseCase;
import alnera.ru.domain.usecases.PushUseCase;
import alnera.ru.domain.usecases.RegionsUseCase;
import alnera.ru.domain.usecases.ReturnFromKidsUseCase;
import alnera.ru.domain.usecases.StartAppUseCase;
import alnera.ru.domain.usecases.UpdatePlaylistUseCase;
import alnera.ru.domain.usecases.onboarding.OnboardingUseCase;
import alnera.ru.domain.utils.models.Configuration;
import alnera.ru.domain.vitrina.VitrinaUseCase;
import alnera.ru.presets.PresetsModule;
import alnera.ru.storage.database.AppDatabase;
import alnera.ru.storage.database.dao.EpgCacheDao;
import alnera.ru.storage.database.dao.EpgDao;

import tv.alnera.limemetrica.ownMetrica.models.OwnMetricaData;

import valvovia.ctv.ComponentProvider;

/**
 * The singleton component. Each binding is a ComponentProvider chosen by index (see
 * ComponentProvider for what each index builds); the scoped ones are wrapped in DoubleCheck, so
 * they are built once on first use.
 */
public final class SingletonComponentImpl extends ApplicationCtv_HiltComponents.SingletonC {
  /**
   * Modules given to the constructor; the factory calls in the accessors below take them as an
   * argument.
   */
  public final ApiModule apiModule;

  public final AppModule appModule;

  public final ApplicationContextModule applicationContextModule;

  public final AuthorizeModule authorizeModule;

  public final ConfigModule configModule;

  public final DataModule dataModule;

  /**
   * The EPG module of the app (strategies, language, mute mode).
   */
  public final alnera.ru.ctv.di.EpgModule ctvEpgModule;

  /**
   * The EPG module of the epg package (DAOs, service, repository).
   */
  public final alnera.ru.epg.di.EpgModule epgModule;

  public final PresetsModule presetsModule;

  public final StorageModule storageModule;

  /**
   * Points to this very object; field initialisers run before the constructor body, so it is
   * already set when initialize hands it to every ComponentProvider and later to
   * ActivityRetainedBuilder.
   */
  public final SingletonComponentImpl singletonComponentImpl = this;

  /**
   * Two presets repositories of different types, this one from the domain package and the next
   * from common.repositories.presets. They are separate bindings with indices 0 and 1.
   */
  public Provider<alnera.ru.domain.PresetsRepository> presetsRepositoryProvider;

  public Provider<PresetsRepository> commonPresetsRepositoryProvider;

  /**
   * Index 2 here and index 29 for authorization are two distinct scoped providers, so each can
   * hold its own preferences object.
   */
  public Provider<SharedPreferences> provideSharedPreferencesProvider;

  public Provider<EpgRepository> epgRepositoryProvider;

  /**
   * No DoubleCheck wraps this provider in initialize, so this class keeps no single DAO instance.
   */
  public Provider<EpgDao> provideEpgDaoProvider;

  public Provider<AppDatabase> provideAppDatabaseProvider;

  /**
   * Also left unwrapped in initialize, like the EPG DAO provider.
   */
  public Provider<EpgCacheDao> provideEpgCacheDaoProvider;

  public Provider<Reporter> reporterProvider;

  /**
   * This common.repositories ConfigRepository at index 8 is a separate binding from the
   * domain.config ConfigRepository at index 14.
   */
  public Provider<alnera.ru.common.repositories.ConfigRepository> provideConfigRepositoryProvider;

  public Provider<MuteRepository> muteRepositoryProvider;

  public Provider<PlaylistRepository> playlistRepositoryProvider;

  public Provider<FavouritesRepository> favouritesRepositoryProvider;

  public Provider<Configuration> configurationProvider;

  public Provider<ConditionsData> conditionsDataProvider;

  public Provider<ConfigRepository> configRepositoryProvider;

  public Provider<Billing> billingProvider;

  public Provider<ConfigUseCase> configUseCaseProvider;

  public Provider<VitrinaUseCase> vitrinaUseCaseProvider;

  public Provider<NskUseCase> nskUseCaseProvider;

  public Provider<StartAppUseCase> startAppUseCaseProvider;

  public Provider<PushUseCase> pushUseCaseProvider;

  public Provider<OnboardingUseCase> onboardingUseCaseProvider;

  public Provider<OnCreateUseCase> onCreateUseCaseProvider;

  public Provider<UpdatePlaylistUseCase> updatePlaylistUseCaseProvider;

  public Provider<PoliciesUseCase> policiesUseCaseProvider;

  public Provider<PlaylistUseCase> playlistUseCaseProvider;

  public Provider<ReturnFromKidsUseCase> returnFromKidsUseCaseProvider;

  public Provider<ChannelRepository> channelRepositoryProvider;

  public Provider<AuthorizeRepository> authorizeRepositoryProvider;

  public Provider<SharedPreferences> provideAuthorizeSharedPreferencesProvider;

  public Provider<RegionsUseCase> regionsUseCaseProvider;

  public Provider<ChannelsDisplayModeUseCase> channelsDisplayModeUseCaseProvider;

  public Provider<PlayerErrorUseCase> playerErrorUseCaseProvider;

  public Provider<AdsModuleManager> adsModuleManagerProvider;

  public Provider<PlayerPlaylistUseCase> playerPlaylistUseCaseProvider;

  public Provider<AutoPauseRepository> autoPauseRepositoryProvider;

  /**
   * Scoped, unlike the two EPG DAOs, so one auto-pause DAO instance is reused.
   */
  public Provider<AutoPauseDao> providesAutoPauseDaoProvider;

  public SingletonComponentImpl(ApiModule apiModule, AppModule appModule,
      ApplicationContextModule applicationContextModule, AuthorizeModule authorizeModule,
      ConfigModule configModule, DataModule dataModule, alnera.ru.ctv.di.EpgModule ctvEpgModule,
      alnera.ru.epg.di.EpgModule epgModule, PresetsModule presetsModule,
      StorageModule storageModule) {
    // The modules are stored before initialize runs, so any provider that reads them finds them
    // set.
    this.apiModule = apiModule;
    this.appModule = appModule;
    this.applicationContextModule = applicationContextModule;
    this.authorizeModule = authorizeModule;
    this.configModule = configModule;
    this.dataModule = dataModule;
    this.ctvEpgModule = ctvEpgModule;
    this.epgModule = epgModule;
    this.presetsModule = presetsModule;
    this.storageModule = storageModule;
    // initialize is the last step of construction, so every provider field is set before an
    // accessor can be called on the finished object.
    initialize();
  }

  /**
   * The unchecked suppression covers assigning raw ComponentProvider instances to typed Provider
   * fields. Indices run from 0 to 36 in field order, and each index decides which object its field
   * yields.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
    // DoubleCheck.provider makes the first get() build the object under a lock and every later
    // get() return that same instance.
    this.presetsRepositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 0));
    this.commonPresetsRepositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 1));
    this.provideSharedPreferencesProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 2));
    this.epgRepositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 3));
    this.provideEpgDaoProvider = new ComponentProvider(singletonComponentImpl, 4);
    this.provideAppDatabaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 5));
    this.provideEpgCacheDaoProvider = new ComponentProvider(singletonComponentImpl, 6);
    this.reporterProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 7));
    this.provideConfigRepositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 8));
    this.muteRepositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 9));
    this.playlistRepositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 10));
    this.favouritesRepositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 11));
    this.configurationProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 12));
    this.conditionsDataProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 13));
    this.configRepositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 14));
    this.billingProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 15));
    this.configUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 16));
    this.vitrinaUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 17));
    this.nskUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 18));
    this.startAppUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 19));
    this.pushUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 20));
    this.onboardingUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 21));
    this.onCreateUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 22));
    this.updatePlaylistUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 23));
    this.policiesUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 24));
    this.playlistUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 25));
    this.returnFromKidsUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 26));
    this.channelRepositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 27));
    this.authorizeRepositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 28));
    this.provideAuthorizeSharedPreferencesProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 29));
    this.regionsUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 30));
    this.channelsDisplayModeUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 31));
    this.playerErrorUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 32));
    this.adsModuleManagerProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 33));
    this.playerPlaylistUseCaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 34));
    this.autoPauseRepositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 35));
    this.providesAutoPauseDaoProvider = DoubleCheck.provider(new ComponentProvider(singletonComponentImpl, 36));
  }

  /**
   * A new API client on every call, built from the API module's config and domain.
   */
  public ApiClient apiClient() {
    // The config is built first from the application context, then passed with the domain to the
    // client factory; both are rebuilt on each call.
    return ApiModule_ProvideApiClientFactory.provideApiClient(apiModule, ApiModule_ProvideApiClientConfigFactory.provideApiClientConfig(apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)), ApiModule_ProvideApiDomainFactory.provideApiDomain(apiModule));
  }

  /**
   * The source the EPG repository reads the user's mute mode from.
   */
  public MuteRepository muteModeSource() {
    // Returns the scoped mute repository, the same instance that sharedViewModelDependency wraps.
    return (MuteRepository) muteRepositoryProvider.get();
  }

  /**
   * A new mute use case on the shared mute repository, for the main and video view models.
   */
  public MuteUseCase sharedViewModelDependency() {
    // Each call wraps the one scoped repository in a new use case, so the use cases are separate
    // objects over the same repository instance.
    return new MuteUseCase((MuteRepository) muteRepositoryProvider.get());
  }

  @Override
  public OwnMetricaData provideOwnMetricaData() {
    // Built anew on each call; the session id is random for each build.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    // Only the GAID comes from a bound object, the scoped domain presets repository. The other six
    // values come straight from ConfigModule factory calls: five with the application context, and
    // the session id with none.
    return new OwnMetricaData(ConfigModule_ProvideDeviceIdFactory.provideDeviceId(configModule, context), ConfigModule_ProvidePlatformFactory.providePlatform(configModule, context), ConfigModule_ProvideInstallationIdFactory.provideInstallationId(configModule, context), ConfigModule_ProvideGAIDFactory.provideGAID(configModule, (alnera.ru.domain.PresetsRepository) presetsRepositoryProvider.get()), ConfigModule_ProvideSessionIdFactory.provideSessionId(configModule), ConfigModule_ProvideApplicationInfoProviderFactory.provideApplicationInfoProvider(configModule, context), ConfigModule_ProvideDeviceInfoDataFactory.provideDeviceInfoData(configModule, context));
  }

  @Override
  public PresetsRepository getPresetsRepository() {
    // The scoped common presets repository at index 1, not the domain one at index 0.
    return (PresetsRepository) commonPresetsRepositoryProvider.get();
  }

  @Override
  public void injectApplicationCtv(ApplicationCtv applicationCtv) {
    // Hands off to the private injector, which sets both presets repositories on the application,
    // the domain one first.
    injectApplicationCtv2(applicationCtv);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Nothing binds the flag, so the fragment context fix stays on.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call makes a new builder for the activity-retained child component and gives it this
    // component.
    return new ActivityRetainedBuilder(singletonComponentImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Unlike the retained builder, it is given no reference to this component.
    return new ServiceBuilder();
  }

  /**
   * Field injection for the application object: both fields get the scoped instances, so the
   * application holds the same repositories as every other user of these two providers.
   */
  private ApplicationCtv injectApplicationCtv2(ApplicationCtv instance) {
    ApplicationCtv_MembersInjector.injectPresetsRepository(instance, (alnera.ru.domain.PresetsRepository) presetsRepositoryProvider.get());
    ApplicationCtv_MembersInjector.injectNewPresetsRepository(instance, (PresetsRepository) commonPresetsRepositoryProvider.get());
    return instance;
  }
}
