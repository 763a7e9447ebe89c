/*
 * Builds the objects bound in a singleton dependency-injection component. It uses one
 * javax.inject.Provider class, and an integer index picks which object get() constructs. Each
 * get() call reads modules and nested providers from the shared SingletonComponentImpl and passes
 * them to static factory methods, usually with the application Context. Some bindings depend on
 * other providers held by the component: the EPG DAOs need an AppDatabase, the EPG repository
 * needs DAOs, a Reporter and a ConfigRepository, and the authorize repository needs authorize
 * SharedPreferences. This class keeps nothing between get() calls, so any reuse of an instance has
 * to come from the component's provider fields.
 */
package valvovia.ctv;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import alnera.ru.AuthorizeLocalSource;
import alnera.ru.AuthorizeRemoteSource;
import alnera.ru.api.ApiClient;
import alnera.ru.api.models.ApiClientConfig;
import alnera.ru.api.request.authorization.device.DeviceAuthorizationService;
import alnera.ru.api.request.authorization.fingerprint.FingerPrintService;
import alnera.ru.api.request.authorization.tv.AuthorizationTVService;
import alnera.ru.api.request.authorization.userInfo.UserInfoService;
import alnera.ru.api.request.epg.EpgService;
import alnera.ru.common.receivers.NetworkConnectionReceiver;
import alnera.ru.common.repositories.ConfigRepository;
import alnera.ru.common.statistic.Reporter;
import alnera.ru.common.utils.TimeUtil;
import alnera.ru.ctv.SingletonComponentImpl;
import alnera.ru.ctv.di.ApiModule;
import alnera.ru.ctv.di.ApiModule_ProvideApiClientConfigFactory;
import alnera.ru.ctv.di.ApiModule_ProvideApiDomainFactory;
import alnera.ru.ctv.di.AppModule;
import alnera.ru.ctv.di.AppModule_ProvideDisplayFavouritesModeFactory;
import alnera.ru.ctv.di.AppModule_ProvideLanguagesFactory;
import alnera.ru.ctv.di.AppModule_ProvideReporterFactory;
import alnera.ru.ctv.di.AppModule_ProvideSimilarLanguagesFactory;
import alnera.ru.ctv.di.ConfigModule_ProvideConfigRepositoryFactory;
import alnera.ru.ctv.di.DataModule_ProvideAdsModuleManagerFactory;
import alnera.ru.ctv.di.DataModule_ProvideAutoPauseRepositoryFactory;
import alnera.ru.ctv.di.DataModule_ProvideBillingFactory;
import alnera.ru.ctv.di.DataModule_ProvideChannelRepositoryFactory;
import alnera.ru.ctv.di.DataModule_ProvideChannelsDisplayModeUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvideConditionsDataFactory;
import alnera.ru.ctv.di.DataModule_ProvideConfigRepositoryFactory;
import alnera.ru.ctv.di.DataModule_ProvideConfigUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvideConfigurationFactory;
import alnera.ru.ctv.di.DataModule_ProvideFavouritesRepositoryFactory;
import alnera.ru.ctv.di.DataModule_ProvideMuteRepositoryFactory;
import alnera.ru.ctv.di.DataModule_ProvideNskUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvideOnCreateUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvideOnboardingUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvidePlayerErrorUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvidePlayerPlaylistUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvidePlaylistRepositoryFactory;
import alnera.ru.ctv.di.DataModule_ProvidePlaylistUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvidePoliciesUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvidePresetsRepositoryFactory;
import alnera.ru.ctv.di.DataModule_ProvidePushUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvideRegionsUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvideReturnFromKidsUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvideStartAppUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvideUpdatePlaylistUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvideVitrinaUseCaseFactory;
import alnera.ru.ctv.di.DataModule_ProvidesAutoPauseDaoFactory;
import alnera.ru.ctv.di.EpgModule_ProvideEpgLanguageFactory;
import alnera.ru.ctv.di.EpgModule_ProvideEpgLocalSourceStrategyFactory;
import alnera.ru.ctv.di.EpgModule_ProvideStrategyFactory;
import alnera.ru.ctv.di.StorageModule_ProvideAppDatabaseFactory;
import alnera.ru.data.local.AutoPauseDao;
import alnera.ru.di.AuthorizeModule;
import alnera.ru.di.AuthorizeModule_ProvideAuthorizationTVServiceFactory;
import alnera.ru.di.AuthorizeModule_ProvideAuthorizeRepositoryFactory;
import alnera.ru.di.AuthorizeModule_ProvideAuthorizeSharedPreferencesFactory;
import alnera.ru.di.AuthorizeModule_ProvideDeviceAuthorizationServiceFactory;
import alnera.ru.di.AuthorizeModule_ProvideFingerServiceFactory;
import alnera.ru.di.AuthorizeModule_ProvideUserInfoServiceFactory;
import alnera.ru.epg.di.EpgModule;
import alnera.ru.epg.di.EpgModule_ProvideAdsModuleV2Factory;
import alnera.ru.epg.di.EpgModule_ProvideEpgCacheDaoFactory;
import alnera.ru.epg.di.EpgModule_ProvideEpgDaoFactory;
import alnera.ru.epg.di.EpgModule_ProvideEpgRepositoryFactory;
import alnera.ru.epg.di.EpgModule_ProvideEpgServiceFactory;
import alnera.ru.epg.repository.sources.EpgLanguage;
import alnera.ru.epg.repository.sources.EpgLocalSource;
import alnera.ru.epg.repository.sources.EpgVitrinaSource;
import alnera.ru.epg.repository.sources.remote.EpgRemoteSource;
import alnera.ru.presets.PresetsModule;
import alnera.ru.presets.PresetsModule_ProvidePresetsRepositoryFactory;
import alnera.ru.presets.PresetsModule_ProvideSharedPreferencesFactory;
import alnera.ru.storage.database.AppDatabase;
import alnera.ru.storage.database.dao.EpgCacheDao;
import alnera.ru.storage.database.dao.EpgDao;

import tv.alnera.adsmodule.AdsModule;

/**
 * Implements the raw Provider type, so get() returns Object and every caller has to cast the
 * result. The casts on nested provider results inside get() show this pattern. One class serves
 * all 37 bindings, and the int index chooses which one.
 */
public final class ComponentProvider implements Provider {

    /**
     * Shared by every ComponentProvider built for the same component. get() reads the module
     * fields, provider fields, apiClient() and muteModeSource() from it on each call. Those
     * members must already be set before any get() call, or the factory calls receive nulls.
     */
    public final SingletonComponentImpl component;
    /**
     * Only 0 through 36 lead to a binding. Any other value is accepted here but fails later, when
     * get() is called.
     */
    public final int providerIndex;

    /**
     * Stores both arguments without checking them. A bad index or a null component shows up only
     * on the first get() call.
     */
    public ComponentProvider(SingletonComponentImpl component, int providerIndex) {
        this.component = component;
        this.providerIndex = providerIndex;
    }

    // Each index selects one binding of the singleton component.
    @Override
    public final Object get() {
        // Copies the fields into locals once, so every case below works from the same component
        // reference.
        SingletonComponentImpl component = this.component;
        int providerIndex = this.providerIndex;
        // Each case calls the factory again, so two get() calls on index 3 or 28 build two object
        // graphs. For example, new ComponentProvider(component, 4).get() calls
        // provideAppDatabaseProvider.get(), casts the result to AppDatabase and returns
        // provideEpgDao(epgModule, database).
        switch (providerIndex) {
            case 0:
                // Presets repository from DataModule, built from the application Context alone.
                // Case 1 builds a separate presets repository through PresetsModule with a
                // different set of inputs.
                return DataModule_ProvidePresetsRepositoryFactory.providePresetsRepository(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 1:
                {
                    // The preferences come from the component's provideSharedPreferencesProvider
                    // rather than being built inline. The languages, similar languages and
                    // favourites display mode are recomputed from AppModule on every call.
                    PresetsModule presetsModule = component.presetsModule;
                    SharedPreferences preferences = (SharedPreferences) component.provideSharedPreferencesProvider.get();
                    AppModule appModule = component.appModule;
                    return PresetsModule_ProvidePresetsRepositoryFactory.providePresetsRepository(presetsModule, preferences,
                            AppModule_ProvideLanguagesFactory.provideLanguages(appModule),
                            AppModule_ProvideSimilarLanguagesFactory.provideSimilarLanguages(appModule),
                            AppModule_ProvideDisplayFavouritesModeFactory.provideDisplayFavouritesMode(appModule));
                }
            case 2:
                // SharedPreferences produced by PresetsModule from the application Context.
                return PresetsModule_ProvideSharedPreferencesFactory.provideSharedPreferences(component.presetsModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 3:
                {
                    // Builds the EPG repository from a local source, a remote source, a vitrina
                    // source and supporting values. Two different modules are involved: epgModule
                    // from alnera.ru.epg.di and ctvEpgModule from alnera.ru.ctv.di. The ctv module
                    // supplies the strategies, the language and the mute mode.
                    EpgModule epgModule = component.epgModule;
                    // The DAO and cache DAO are fetched here for the local source, and again below
                    // for the remote source. Whether both sources share one instance depends on
                    // what the component's provider fields return.
                    EpgDao epgDao = (EpgDao) component.provideEpgDaoProvider.get();
                    EpgCacheDao epgCacheDao = (EpgCacheDao) component.provideEpgCacheDaoProvider.get();
                    alnera.ru.ctv.di.EpgModule ctvEpgModule = component.ctvEpgModule;
                    EpgLocalSource.Strategy localStrategy = EpgModule_ProvideEpgLocalSourceStrategyFactory.provideEpgLocalSourceStrategy(ctvEpgModule);
                    TimeUtil.TimeStrategy timeStrategy = EpgModule_ProvideStrategyFactory.provideStrategy(ctvEpgModule);
                    // The local source combines both DAOs with a storage strategy and a time
                    // strategy, both taken from the ctv EpgModule.
                    EpgLocalSource localSource = new EpgLocalSource(epgDao, epgCacheDao, localStrategy, timeStrategy);
                    Object remoteSourceCompanion = EpgRemoteSource.Companion;
                    // The EPG service is built from the component's ApiClient by the epg-module
                    // factory.
                    ApiClient apiClient = component.apiClient();
                    EpgModule remoteEpgModule = component.epgModule;
                    EpgService epgService = EpgModule_ProvideEpgServiceFactory.provideEpgService(remoteEpgModule, apiClient);
                    ApplicationContextModule contextModule = component.applicationContextModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
                    ApiModule apiModule = component.apiModule;
                    // The ApiClientConfig is derived from ApiModule and the application Context.
                    // The same derivation is repeated further down for the ads module, each time
                    // as a separate factory call.
                    ApiClientConfig apiClientConfig = ApiModule_ProvideApiClientConfigFactory.provideApiClientConfig(apiModule, context);
                    EpgDao remoteEpgDao = (EpgDao) component.provideEpgDaoProvider.get();
                    EpgCacheDao remoteEpgCacheDao = (EpgCacheDao) component.provideEpgCacheDaoProvider.get();
                    // The Reporter comes from reporterProvider, so the remote source uses whatever
                    // that provider yields and not a new provideReporter call.
                    Reporter reporter = (Reporter) component.reporterProvider.get();
                    EpgLanguage epgLanguage = EpgModule_ProvideEpgLanguageFactory.provideEpgLanguage(ctvEpgModule);
                    Context receiverContext = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
                    // A new NetworkConnectionReceiver is created on every get() call for index 3,
                    // using the application Context.
                    NetworkConnectionReceiver networkReceiver = new NetworkConnectionReceiver(receiverContext);
                    String apiDomain = ApiModule_ProvideApiDomainFactory.provideApiDomain(apiModule);
                    // The remote source receives the service, config, its own DAO references,
                    // reporter, language, network receiver and API domain, in that order, matching
                    // the constructor's parameter list.
                    EpgRemoteSource remoteSource = new EpgRemoteSource(epgService, apiClientConfig, remoteEpgDao,
                            remoteEpgCacheDao, reporter, epgLanguage, networkReceiver, apiDomain);
                    ConfigRepository configRepository = (ConfigRepository) component.configRepositoryProvider.get();
                    // A second, separate call for the time strategy. The repository and the local
                    // source each receive their own result from provideStrategy.
                    TimeUtil.TimeStrategy repositoryTimeStrategy = EpgModule_ProvideStrategyFactory.provideStrategy(ctvEpgModule);
                    // The ads module gets a freshly computed ApiClientConfig and API domain, not
                    // the apiClientConfig and apiDomain locals above. It is then wrapped in a new
                    // EpgVitrinaSource.
                    AdsModule adsModule = EpgModule_ProvideAdsModuleV2Factory.provideAdsModuleV2(remoteEpgModule,
                            ApiModule_ProvideApiClientConfigFactory.provideApiClientConfig(apiModule,
                            ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)),
                            ApiModule_ProvideApiDomainFactory.provideApiDomain(apiModule));
                    // The mute mode is computed by the ctv EpgModule from the component's
                    // muteModeSource() at the moment the repository is assembled.
                    return EpgModule_ProvideEpgRepositoryFactory.provideEpgRepository(epgModule, localSource, remoteSource,
                            configRepository, repositoryTimeStrategy, new EpgVitrinaSource(adsModule),
                            ctvEpgModule.provideMuteMode(component.muteModeSource()));
                }
            case 4:
                // The EPG DAO depends on the AppDatabase provider, which ties this binding to the
                // database built by StorageModule.
                return EpgModule_ProvideEpgDaoFactory.provideEpgDao(component.epgModule, (AppDatabase) component.provideAppDatabaseProvider.get());
            case 5:
                // The AppDatabase is built from StorageModule and the application Context. Cases 4
                // and 6 reach it through provideAppDatabaseProvider.
                return StorageModule_ProvideAppDatabaseFactory.provideAppDatabase(component.storageModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 6:
                // The cache DAO comes from the same AppDatabase provider as the EPG DAO, but
                // through its own factory method.
                return EpgModule_ProvideEpgCacheDaoFactory.provideEpgCacheDao(component.epgModule, (AppDatabase) component.provideAppDatabaseProvider.get());
            case 7:
                // The Reporter needs only AppModule and takes no Context.
                return AppModule_ProvideReporterFactory.provideReporter(component.appModule);
            case 8:
                // This ConfigRepository comes from ConfigModule. Case 14 builds another config
                // repository through DataModule, so the two indices are not interchangeable.
                return ConfigModule_ProvideConfigRepositoryFactory.provideConfigRepository(component.configModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 9:
                // From here most cases share one shape: a DataModule factory method called with
                // the module and the application Context, and nothing else from the component.
                return DataModule_ProvideMuteRepositoryFactory.provideMuteRepository(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 10:
                return DataModule_ProvidePlaylistRepositoryFactory.providePlaylistRepository(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 11:
                return DataModule_ProvideFavouritesRepositoryFactory.provideFavouritesRepository(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 12:
                // Configuration object from DataModule, built the same way as the neighbouring
                // DataModule cases.
                return DataModule_ProvideConfigurationFactory.provideConfiguration(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 13:
                return DataModule_ProvideConditionsDataFactory.provideConditionsData(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 14:
                // The DataModule config repository, distinct from the ConfigModule one in case 8.
                return DataModule_ProvideConfigRepositoryFactory.provideConfigRepository(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 15:
                // Billing is built from DataModule and the application Context like the cases
                // around it.
                return DataModule_ProvideBillingFactory.provideBilling(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 16:
                return DataModule_ProvideConfigUseCaseFactory.provideConfigUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 17:
                return DataModule_ProvideVitrinaUseCaseFactory.provideVitrinaUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 18:
                // Same DataModule shape. The returned type is whatever provideNskUseCase declares.
                return DataModule_ProvideNskUseCaseFactory.provideNskUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 19:
                return DataModule_ProvideStartAppUseCaseFactory.provideStartAppUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 20:
                return DataModule_ProvidePushUseCaseFactory.providePushUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 21:
                return DataModule_ProvideOnboardingUseCaseFactory.provideOnboardingUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 22:
                // On-create use case, again built only from DataModule and the Context.
                return DataModule_ProvideOnCreateUseCaseFactory.provideOnCreateUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 23:
                return DataModule_ProvideUpdatePlaylistUseCaseFactory.provideUpdatePlaylistUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 24:
                return DataModule_ProvidePoliciesUseCaseFactory.providePoliciesUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 25:
                return DataModule_ProvidePlaylistUseCaseFactory.providePlaylistUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 26:
                // Return-from-kids use case. This is one of several use cases that take no other
                // provider from the component.
                return DataModule_ProvideReturnFromKidsUseCaseFactory.provideReturnFromKidsUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 27:
                // The channel repository is built directly from DataModule and the Context,
                // without any DAO or remote source.
                return DataModule_ProvideChannelRepositoryFactory.provideChannelRepository(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 28:
                {
                    // Builds the authorize repository. authorizeModule and serviceAuthorizeModule
                    // read the same component field, so both factories receive the same module.
                    AuthorizeModule authorizeModule = component.authorizeModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    ApiClientConfig apiClientConfig = ApiModule_ProvideApiClientConfigFactory.provideApiClientConfig(component.apiModule,
                            context);
                    // The component's apiClient() is called four times, once per service. Whether
                    // the services share one ApiClient depends on that method.
                    ApiClient apiClient = component.apiClient();
                    AuthorizeModule serviceAuthorizeModule = component.authorizeModule;
                    DeviceAuthorizationService deviceAuthorizationService = AuthorizeModule_ProvideDeviceAuthorizationServiceFactory.provideDeviceAuthorizationService(serviceAuthorizeModule,
                            apiClient);
                    // The remote source gets its own AuthorizeLocalSource over the authorize
                    // SharedPreferences. This lets it read and write stored authorization data
                    // while it calls the services.
                    SharedPreferences preferences = (SharedPreferences) component.provideAuthorizeSharedPreferencesProvider.get();
                    AuthorizeLocalSource localSource = new AuthorizeLocalSource(preferences);
                    AuthorizationTVService authorizationTVService = AuthorizeModule_ProvideAuthorizationTVServiceFactory.provideAuthorizationTVService(serviceAuthorizeModule,
                            component.apiClient());
                    FingerPrintService fingerPrintService = AuthorizeModule_ProvideFingerServiceFactory.provideFingerService(serviceAuthorizeModule,
                            component.apiClient());
                    UserInfoService userInfoService = AuthorizeModule_ProvideUserInfoServiceFactory.provideUserInfoService(serviceAuthorizeModule,
                            component.apiClient());
                    // The six constructor arguments must keep this order: config, device service,
                    // local source, TV service, fingerprint service and user-info service.
                    AuthorizeRemoteSource remoteSource = new AuthorizeRemoteSource(apiClientConfig, deviceAuthorizationService,
                            localSource, authorizationTVService, fingerPrintService, userInfoService);
                    // A second AuthorizeLocalSource is created for the repository itself. It wraps
                    // preferences fetched again from the same provider, so the repository and the
                    // remote source hold separate local-source objects.
                    SharedPreferences repositoryPreferences = (SharedPreferences) component.provideAuthorizeSharedPreferencesProvider.get();
                    return AuthorizeModule_ProvideAuthorizeRepositoryFactory.provideAuthorizeRepository(authorizeModule, remoteSource,
                            new AuthorizeLocalSource(repositoryPreferences));
                }
            case 29:
                // Authorize SharedPreferences from AuthorizeModule and the Context. Case 28
                // obtains them through provideAuthorizeSharedPreferencesProvider.
                return AuthorizeModule_ProvideAuthorizeSharedPreferencesFactory.provideAuthorizeSharedPreferences(component.authorizeModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 30:
                // Regions use case, with the same DataModule-and-Context shape as the earlier use
                // cases.
                return DataModule_ProvideRegionsUseCaseFactory.provideRegionsUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 31:
                return DataModule_ProvideChannelsDisplayModeUseCaseFactory.provideChannelsDisplayModeUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 32:
                // Player error use case, built only from DataModule and the application Context.
                return DataModule_ProvidePlayerErrorUseCaseFactory.providePlayerErrorUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 33:
                // Ads module manager from DataModule. It is separate from the AdsModule that case
                // 3 builds through the epg module.
                return DataModule_ProvideAdsModuleManagerFactory.provideAdsModuleManager(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 34:
                return DataModule_ProvidePlayerPlaylistUseCaseFactory.providePlayerPlaylistUseCase(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 35:
                // The only DataModule binding that also takes a nested provider. The AutoPauseDao
                // comes from providesAutoPauseDaoProvider and is cast before being passed.
                return DataModule_ProvideAutoPauseRepositoryFactory.provideAutoPauseRepository(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                        (AutoPauseDao) component.providesAutoPauseDaoProvider.get());
            case 36:
                // Unlike the EPG DAOs, the auto-pause DAO is built from DataModule and the
                // Context, not from the AppDatabase provider.
                return DataModule_ProvidesAutoPauseDaoFactory.providesAutoPauseDao(component.dataModule,
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            default:
                // Reached for any index outside 0 to 36. For example, an index of 37 throws
                // AssertionError(37), which reports the bad index in its message.
                throw new AssertionError(providerIndex);
        }
    }
}
