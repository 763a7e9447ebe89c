/*
 * Hand-wired object graph for the app. Each cached provider goes through single, which stores the
 * first object built under a string key in one synchronized map and returns it on later calls.
 * Providers call one another inside those builders, so a first request for the playlist repository
 * also builds the conditions data, the config repository, the request wrapper and the VPN
 * receiver, all on the application context. Header strings and ConfigurationApp flags are read
 * when an object is first built.
 */
package alnera.ru.domain

import android.app.Application
import android.content.Context
import android.net.Uri
import android.webkit.WebSettings
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import alnera.ru.AuthorizeLocalSource
import alnera.ru.api.UserAgent
import alnera.ru.di.AuthorizeModule
import alnera.ru.common.models.playlist.RequestPlaylistData
import alnera.ru.common.repositories.BillingRepository
import alnera.ru.ctv.Advert.VitrinaAds.AdsModuleManager
import alnera.ru.ctv.Billing.BillingRepositoryImpl
import alnera.ru.ctv.Billing.mvvm.Billing
import alnera.ru.ctv.BuildConfig
import alnera.ru.ctv.ConfigurationApp.ConfigurationApp
import alnera.ru.ctv.VideoPlayer.Utils.UrlStreamParams
import alnera.ru.ctv.di.ApiModule
import alnera.ru.ctv.ViewModels.QualityViewModel
import alnera.ru.ctv.ViewModels.SubscriptionBuyViewModel
import alnera.ru.data.VpnStatusChangeReceiver
import alnera.ru.data.local.AppDatabase
import alnera.ru.data.local.AutoPauseDao
import alnera.ru.data.local.RoomInstance
import alnera.ru.data.models.ShareTextData
import alnera.ru.data.presets.PresetsRepositoryImpl
import alnera.ru.data.repository.CategoriesChannel0RepositoryImpl
import alnera.ru.data.repository.ChannelRepositoryImpl
import alnera.ru.data.repository.FavouritesRepositoryImpl
import alnera.ru.data.repository.InfoBannerRepositoryImpl
import alnera.ru.data.repository.InfoBannerRepositoryImpl.InfoBannerSharedPrefs
import alnera.ru.data.repository.InfoRepositoryImpl
import alnera.ru.data.repository.PlaylistRepositoryImpl
import alnera.ru.data.repository.config.ConfigLocalSource
import alnera.ru.data.repository.config.ConfigRemoteSource
import alnera.ru.data.repository.config.ConfigRepositoryImpl
import alnera.ru.data.repository.playlist.AWrapper
import alnera.ru.data.repository.playlist.PlaylistLocalSource
import alnera.ru.data.repository.playlist.PlaylistRemoteSource
import alnera.ru.domain.channel.ChannelRepository
import alnera.ru.domain.config.ConfigRepository
import alnera.ru.domain.config.ConfigUseCase
import alnera.ru.domain.info.InfoRepository
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.DialogsConfiguration
import alnera.ru.domain.nsk.NskUseCase
import alnera.ru.domain.playlist.PlaylistRepository
import alnera.ru.domain.playlist.PlaylistUseCase
import alnera.ru.domain.repositories.CategoriesChannel0Repository
import alnera.ru.domain.repositories.FavouritesRepository
import alnera.ru.domain.repositories.InfoBannerRepository
import alnera.ru.domain.repositories.MuteRepository
import alnera.ru.domain.usecases.ChannelsDisplayModeUseCase
import alnera.ru.domain.usecases.LastViewedChannelUseCase
import alnera.ru.domain.usecases.OnCreateUseCase
import alnera.ru.domain.usecases.OpenFirstChannelUseCase
import alnera.ru.domain.usecases.PlayerErrorUseCase
import alnera.ru.domain.usecases.PlayerPlaylistUseCase
import alnera.ru.domain.usecases.PoliciesUseCase
import alnera.ru.domain.usecases.PushUseCase
import alnera.ru.domain.usecases.RegionsUseCase
import alnera.ru.domain.usecases.ReturnFromKidsUseCase
import alnera.ru.domain.usecases.SendProfileUseCase
import alnera.ru.domain.usecases.StartAppUseCase
import alnera.ru.domain.usecases.UpdatePlaylistUseCase
import alnera.ru.domain.usecases.onboarding.GdprDialogUseCase
import alnera.ru.domain.usecases.onboarding.GeoDialogUseCase
import alnera.ru.domain.usecases.onboarding.InfoBannerDialogUseCase
import alnera.ru.domain.usecases.onboarding.OnboardingUseCase
import alnera.ru.domain.usecases.onboarding.PushDialogUseCase
import alnera.ru.domain.usecases.onboarding.RegionDialogUseCase
import alnera.ru.domain.usecases.onboarding.VpnDialogUseCase
import alnera.ru.domain.usecases.onboarding.WhyAdsToastUseCase
import alnera.ru.domain.utils.Utils
import alnera.ru.domain.utils.models.Configuration
import alnera.ru.domain.vitrina.VitrinaUseCase

/**
 * The app's hand-made object graph. Every provide function takes any context (the application
 * context is used) and returns the one instance of the process, built on first use; Hilt's
 * DataModule hands the same instances to the view models.
 */
object ManualDI {

    /**
     * The backend host, ApiModule's "api_domain".
     */
    private val mainDomain: String by lazy { ApiModule().provideApiDomain() }

    /**
     * Preference file and keys of the mute mode. DAY_MS is 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private const val MUTE_PREFERENCES = "mute_mode"
    private const val MUTE_STATUS = "mute_status"
    private const val MUTE_UNTIL = "mute_until"
    private const val DAY_MS = 24L * 60 * 60 * 1000

    /**
     * Process-wide cache keyed by provider name. Each key must hold one type only, since single
     * casts whatever is stored under it.
     */
    private val instances = HashMap<String, Any>()

    /**
     * Returns the instance stored under key, creating it with create on the first call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> single(key: String, create: () -> T): T = synchronized(instances) {
        // create runs while the lock is held. Nested provider calls re-enter the same monitor on
        // this thread, and other threads wait until the whole chain is built. If create throws,
        // nothing is stored and the next call tries again.
        instances[key] as T? ?: create().also { instances[key] = it }
    }

    /**
     * Cached objects live for the whole process, so they receive the application context rather
     * than an activity the caller may pass.
     */
    private fun app(context: Context): Context = context.applicationContext

    private fun database(context: Context): AppDatabase = RoomInstance.getInstance(app(context))

    /**
     * Computed on every call, not cached. Each object below keeps the value it was built with.
     */
    private fun userAgent(context: Context): String =
        UserAgent.getUserAgentRFC7231(app(context), Utils.isWebViewAvailable(app(context)))

    /**
     * The X-LHD-Agent header, built as ApiModule builds it.
     */
    private fun xLhdAgent(context: Context): String = UserAgent.generateXLHDAgent(
        provideTvMode(context),
        BuildConfig.APPLICATION_ID,
        BuildConfig.VERSION_NAME,
        "2",
        alnera.ru.ctv.Others.UserAgent.getDeviceName(app(context)),
        alnera.ru.ctv.Others.UserAgent.getDeviceId(app(context)),
        null
    )

    /**
     * Not cached: each call rebuilds the header. The first call also builds and caches the
     * conditions data through provideTvMode.
     */
    @JvmStatic
    fun provideXLHDAgent(context: Context): String = xLhdAgent(context)

    /**
     * Read from the cached conditions data, so the value stays fixed after its first build.
     */
    @JvmStatic
    fun provideTvMode(context: Context): Boolean = provideConditionsData(context).tvMode

    /**
     * The time the app was first installed, in seconds; 0 when the package cannot be read.
     */
    @JvmStatic
    fun provideInstallTsInSeconds(context: Context): Long = try {
        // firstInstallTime is in milliseconds, and integer division truncates, so 5,999 ms gives 5
        // s.
        app(context).packageManager.getPackageInfo(app(context).packageName, 0).firstInstallTime / 1000
    } catch (e: Exception) {
        // Any exception, including NameNotFoundException for a package that cannot be found,
        // yields 0 instead of being thrown.
        0L
    }

    /**
     * The first call builds the config repository with its whole dependency chain; the flow comes
     * from that repository.
     */
    @JvmStatic
    fun provideTimeDiff(context: Context): Flow<Long> = provideConfigRepository(context).getTimeDiff()

    /**
     * Not stored in the map. Whether callers share one object is up to
     * PresetsRepositoryImpl.getInstance.
     */
    @JvmStatic
    fun providePresetsRepository(context: Context): PresetsRepository =
        PresetsRepositoryImpl.getInstance(app(context))

    @JvmStatic
    fun provideConfiguration(context: Context): Configuration = single("configuration") {
        // The ConfigurationApp flags are read once, on the first call, and later calls return this
        // same object.
        Configuration(
            ConfigurationApp.splitPlayer,
            ConfigurationApp.isKidsModeEnabled,
            ConfigurationApp.isPremiumEnabled,
            ConfigurationApp.needCategories,
            ConfigurationApp.SHOW_FAVS_IN_PLAYLIST,
            ConfigurationApp.gdprEnabled
        )
    }

    @JvmStatic
    fun provideConditionsData(context: Context): ConditionsData = single("conditions") {
        val appContext = app(context)
        // Checked once and passed twice, so the two WebView flags in ConditionsData always agree.
        val webViewAvailable = Utils.isWebViewAvailable(appContext)
        // Tv mode is true if either the build flag or the runtime TV check says so.
        ConditionsData(
            ConfigurationApp.capitalTimeEnabled,
            ConfigurationApp.capitalTz,
            BuildConfig.VERSION_NAME,
            ConfigurationApp.isTvMode || alnera.ru.ctv.Others.Utils.isRunOnTV(appContext),
            webViewAvailable,
            // VPAID ads run in a WebView.
            webViewAvailable,
            webSettingsUserAgent(appContext, webViewAvailable),
            appContext.applicationInfo.loadLabel(appContext.packageManager).toString(),
            alnera.ru.ctv.Others.UserAgent.getDeviceId(appContext),
            BuildConfig.APPLICATION_ID,
            ConfigurationApp.splitPlayer
        )
    }

    /**
     * The WebView's user agent, or the system's HTTP agent where there is no WebView.
     */
    private fun webSettingsUserAgent(context: Context, webViewAvailable: Boolean): String {
        // Without a WebView the call is skipped. If it throws, the error is printed and the code
        // falls through to the system property.
        if (webViewAvailable) {
            try {
                return WebSettings.getDefaultUserAgent(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // An unset http.agent property gives empty text instead of null.
        return System.getProperty("http.agent") ?: ""
    }

    /**
     * Push access is enabled unconditionally; the geo and region dialogs follow ConfigurationApp.
     */
    private fun provideDialogsConfiguration(): DialogsConfiguration = single("dialogs") {
        DialogsConfiguration(
            geoAccessEnabled = ConfigurationApp.isAllowDialogLocationPermission,
            pushAccessEnabled = true,
            regionDialogEnabled = ConfigurationApp.regionEnabled
        )
    }

    /**
     * Not cached here; each call goes to StatisticSingleton.newInstance.
     */
    private fun provideStatisticSingleton(context: Context): StatisticSingleton =
        StatisticSingleton.newInstance(app(context))

    /**
     * One receiver, shared by the config and playlist repositories.
     */
    private fun provideVpnStatusChangeReceiver(context: Context): VpnStatusChangeReceiver =
        single("vpn") { VpnStatusChangeReceiver(app(context)) }

    /**
     * Shared by the config repository and the on-create use case, which both receive this cached
     * object.
     */
    private fun provideInfoRepository(context: Context): InfoRepository = single("info") {
        InfoRepositoryImpl(xLhdAgent(context), userAgent(context), providePresetsRepository(context), mainDomain, provideConditionsData(context))
    }

    @JvmStatic
    fun provideConfigRepository(context: Context): ConfigRepository = single("config") {
        val database = database(context)
        val presetsRepository = providePresetsRepository(context)
        val conditionsData = provideConditionsData(context)
        // The local source shares the database's DAOs. The same object goes both to the repository
        // and to the remote source below, so both use one local source.
        val configLocalSource = ConfigLocalSource(
            database.configDao(),
            database.adsDao(),
            conditionsData,
            database.bravivioChannelsDao(),
            database.adsTeletargetDao(),
            database.autoPauseDao(),
            database.packsDao(),
            database.paymentDao(),
            database.adsBeatDao(),
            database.adsBeatGlobalDao()
        )
        // The remote source also receives the cached mute repository, which is built here if it
        // does not exist yet. The share data carries only the store page address made from the
        // application id; its other fields are null.
        ConfigRepositoryImpl.getInstance(
            configDao = database.configDao(),
            adsDao = database.adsDao(),
            presetsRepository = presetsRepository,
            conditions = conditionsData,
            infoRepository = provideInfoRepository(context),
            bravivioChannelsDao = database.bravivioChannelsDao(),
            adsBeatDao = database.adsBeatDao(),
            adsBeatGlobalDao = database.adsBeatGlobalDao(),
            packsDao = database.packsDao(),
            paymentDao = database.paymentDao(),
            adsTeletargetDao = database.adsTeletargetDao(),
            configLocalSource = configLocalSource,
            configRemoteSource = ConfigRemoteSource(xLhdAgent(context), userAgent(context), presetsRepository, mainDomain, configLocalSource, provideMuteRepository(context)),
            configuration = provideConfiguration(context),
            shareTextData = ShareTextData(
                null,
                "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID,
                null,
                null,
                null
            ),
            vpnStatusChangeReceiver = provideVpnStatusChangeReceiver(context),
            autoPauseDao = database.autoPauseDao(),
        )
    }

    @JvmStatic
    fun providePlaylistRepository(context: Context): PlaylistRepository = single("playlist") {
        // Building this also builds the config repository and the request wrapper, all inside the
        // same locked create.
        val database = database(context)
        val presetsRepository = providePresetsRepository(context)
        val conditionsData = provideConditionsData(context)
        val configuration = provideConfiguration(context)
        // The remote source gets the cached AWrapper, which the channel repository also uses.
        PlaylistRepositoryImpl.getInstance(
            xLhdAgent(context),
            presetsRepository,
            conditionsData,
            database.playlistDao(),
            database.favouritesDao(),
            database.channelsDao(),
            database.categoriesDao(),
            provideInstallTsInSeconds(context),
            userAgent(context),
            provideStatisticSingleton(context),
            configuration,
            provideConfigRepository(context),
            PlaylistLocalSource(database.channelsDao(), database.categoriesDao(), configuration),
            PlaylistRemoteSource(
                xLhdAgent(context),
                userAgent(context),
                provideInstallTsInSeconds(context),
                presetsRepository,
                mainDomain,
                database.playlistDao(),
                database.channelsDao(),
                database.categoriesDao(),
                provideAWrapper(context)
            ),
            provideVpnStatusChangeReceiver(context)
        )
    }

    @JvmStatic
    fun provideChannelRepository(context: Context): ChannelRepository = single("channel") {
        // Depends on the playlist repository, so a first call here builds that whole chain as
        // well.
        ChannelRepositoryImpl(
            xLhdAgent(context),
            userAgent(context),
            provideInstallTsInSeconds(context),
            providePresetsRepository(context),
            provideConditionsData(context),
            providePlaylistRepository(context),
            provideAWrapper(context),
            mainDomain
        )
    }

    /**
     * The request wrapper of the playlist and channel loads, with the app's two agent headers.
     */
    private fun provideAWrapper(context: Context): AWrapper = single("aWrapper") {
        // The cast requires the application context to be the Application object. The header map
        // is fixed when the wrapper is constructed.
        AWrapper(
            app(context) as Application,
            mapOf("X-LHD-Agent" to xLhdAgent(context), "User-Agent" to userAgent(context)),
            true,
            mainDomain
        )
    }

    /**
     * Cached, so the open-first-channel and update-playlist use cases share this one object.
     */
    private fun provideCategoriesChannel0Repository(context: Context): CategoriesChannel0Repository = single("categories0") {
        CategoriesChannel0RepositoryImpl(xLhdAgent(context), userAgent(context), providePresetsRepository(context), mainDomain, provideConditionsData(context))
    }

    private fun provideInfoBannerRepository(context: Context): InfoBannerRepository = single("infoBanner") {
        // Gets its own InfoBannerSharedPrefs on the application context.
        InfoBannerRepositoryImpl(
            xLhdAgent(context),
            userAgent(context),
            providePresetsRepository(context),
            mainDomain,
            provideConditionsData(context),
            InfoBannerSharedPrefs(app(context))
        )
    }

    @JvmStatic
    fun provideFavouritesRepository(context: Context): FavouritesRepository = single("favourites") {
        // Uses the same favourites DAO that the playlist repository receives.
        FavouritesRepositoryImpl(database(context).favouritesDao())
    }

    /**
     * The backend's mute mode, kept in preferences: sound off while the status is 1, for the
     * given number of days from when it was saved (0 days: until the status changes).
     */
    @JvmStatic
    fun provideMuteRepository(context: Context): MuteRepository = single("mute") {
        // Opened once. The anonymous repository below reads and writes this preferences object on
        // every call.
        val preferences = app(context).getSharedPreferences(MUTE_PREFERENCES, Context.MODE_PRIVATE)
        object : MuteRepository {
            override fun saveMuteMode(muteModeData: alnera.ru.common.models.mute.MuteModeData) {
                // For example, days = 2 saved at time T gives T + 172,800,000 ms. Zero or negative
                // days store 0, meaning no end time.
                val until = if (muteModeData.days > 0) {
                    System.currentTimeMillis() + muteModeData.days * DAY_MS
                } else {
                    0L
                }
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so isMuted sees the new values immediately.
                preferences.edit()
                    .putInt(MUTE_STATUS, muteModeData.muteStatus)
                    .putLong(MUTE_UNTIL, until)
                    .apply()
            }

            override fun isMuted(): Boolean {
                // Any status other than 1, including the default 0 when nothing was saved, means
                // not muted whatever the end time.
                if (preferences.getInt(MUTE_STATUS, 0) != 1) return false
                val until = preferences.getLong(MUTE_UNTIL, 0L)
                // An end time of 0 means no end. Otherwise sound is off only strictly before the
                // stored time, so at that exact time it is already back on.
                return until == 0L || System.currentTimeMillis() < until
            }
        }
    }

    /**
     * Fetched from the database on each call, not cached here.
     */
    @JvmStatic
    fun provideAutoPauseDao(context: Context): AutoPauseDao = database(context).autoPauseDao()

    @JvmStatic
    fun provideBilling(context: Context): Billing = single("billing") {
        // The X-Token is the profile token of the device's login, read at each request.
        val authorize = AuthorizeLocalSource(AuthorizeModule().provideAuthorizeSharedPreferences(app(context)))
        // The AuthorizeLocalSource is created once and captured by the lambda that Billing calls
        // for the token.
        Billing(mainDomain, userAgent(context), xLhdAgent(context)) { authorize.gerProfileToken() }
    }

    @JvmStatic
    fun provideBillingRepository(context: Context): BillingRepository = single("billingRepository") {
        // Wraps the billing model of the cached Billing, so it shares that object with the
        // subscription view model.
        BillingRepositoryImpl(provideBilling(context).getBillingModel())
    }

    /**
     * The common module's playlist reload: a forced one asks the server, otherwise the playlist
     * reloads only once it has expired.
     */
    @JvmStatic
    fun provideCommonPlaylistRepository(context: Context): alnera.ru.common.repositories.PlaylistRepository = single("commonPlaylist") {
        // The application context is captured, so the cached object keeps no caller-supplied
        // context.
        val appContext = app(context)
        object : alnera.ru.common.repositories.PlaylistRepository {
            override fun forcedLoadPlaylist(requestPlaylistData: RequestPlaylistData?, isForceLoad: Boolean) {
                // Looks up the cached playlist repository at each call instead of holding a
                // reference to it.
                if (isForceLoad) providePlaylistRepository(appContext).forceUpdatePlaylist(null) else providePlaylistRepository(appContext).onResumeValidate()
            }
        }
    }

    @JvmStatic
    fun provideAdsModuleManager(context: Context): AdsModuleManager = single("adsModuleManager") {
        // Needs the same Application cast as the request wrapper.
        AdsModuleManager(app(context) as Application)
    }

    @JvmStatic
    fun provideUrlStreamParams(context: Context): UrlStreamParams = single("urlStreamParams") {
        UrlStreamParams(app(context))
    }

    @JvmStatic
    fun provideConfigUseCase(context: Context): ConfigUseCase = single("configUseCase") {
        ConfigUseCase(provideConfigRepository(context))
    }

    @JvmStatic
    fun provideVitrinaUseCase(context: Context): VitrinaUseCase = single("vitrinaUseCase") {
        // The Vitrina and NSK use cases both share the cached playlist and config repositories.
        VitrinaUseCase(providePlaylistRepository(context), provideConfigRepository(context))
    }

    @JvmStatic
    fun provideNskUseCase(context: Context): NskUseCase = single("nskUseCase") {
        NskUseCase(providePlaylistRepository(context), provideConfigRepository(context))
    }

    /**
     * Private but cached, so the push, start-app and return-from-kids use cases all share one
     * instance.
     */
    private fun provideOpenFirstChannelUseCase(context: Context): OpenFirstChannelUseCase = single("openFirstChannel") {
        OpenFirstChannelUseCase(
            providePlaylistRepository(context),
            provideChannelRepository(context),
            providePresetsRepository(context),
            provideCategoriesChannel0Repository(context)
        )
    }

    @JvmStatic
    fun providePushUseCase(context: Context): PushUseCase = single("pushUseCase") {
        PushUseCase(
            BuildConfig.APPLICATION_ID,
            providePlaylistRepository(context),
            provideChannelRepository(context),
            provideConfiguration(context),
            provideOpenFirstChannelUseCase(context)
        )
    }

    @JvmStatic
    fun provideStartAppUseCase(context: Context): StartAppUseCase = single("startAppUseCase") {
        // LastViewedChannelUseCase is created inline and is held only by this StartAppUseCase.
        StartAppUseCase(
            providePushUseCase(context),
            providePresetsRepository(context),
            LastViewedChannelUseCase(providePresetsRepository(context), providePlaylistRepository(context), provideChannelRepository(context)),
            provideOpenFirstChannelUseCase(context),
            provideConfiguration(context)
        )
    }

    @JvmStatic
    fun provideRegionsUseCase(context: Context): RegionsUseCase = single("regionsUseCase") {
        // Uses the cached config use case, which the quality and buy view models also receive.
        RegionsUseCase(provideConfigRepository(context), providePresetsRepository(context), provideConfigUseCase(context))
    }

    @JvmStatic
    fun provideOnboardingUseCase(context: Context): OnboardingUseCase = single("onboardingUseCase") {
        // One DialogsConfiguration is shared by the onboarding use case and by the geo, region and
        // push dialog use cases.
        val dialogsConfiguration = provideDialogsConfiguration()
        val presetsRepository = providePresetsRepository(context)
        // SendProfileUseCase gets the device language as read at first build; a later locale
        // change does not reach it.
        OnboardingUseCase(
            dialogsConfiguration,
            InfoBannerDialogUseCase(provideInfoBannerRepository(context)),
            GeoDialogUseCase(dialogsConfiguration, presetsRepository),
            RegionDialogUseCase(dialogsConfiguration, provideRegionsUseCase(context), presetsRepository),
            PushDialogUseCase(dialogsConfiguration, presetsRepository),
            VpnDialogUseCase(app(context)),
            WhyAdsToastUseCase(presetsRepository),
            SendProfileUseCase(
                provideRegionsUseCase(context),
                presetsRepository,
                provideStatisticSingleton(context),
                provideConditionsData(context),
                Locale.getDefault().language
            ),
            GdprDialogUseCase(provideConfiguration(context), provideConditionsData(context)),
            presetsRepository
        )
    }

    @JvmStatic
    fun provideOnCreateUseCase(context: Context): OnCreateUseCase = single("onCreateUseCase") {
        // Receives the same cached info repository as the config repository.
        OnCreateUseCase(
            providePresetsRepository(context),
            provideConditionsData(context),
            provideConfiguration(context),
            provideInfoRepository(context),
            app(context)
        )
    }

    @JvmStatic
    fun provideUpdatePlaylistUseCase(context: Context): UpdatePlaylistUseCase = single("updatePlaylistUseCase") {
        UpdatePlaylistUseCase(
            providePlaylistRepository(context),
            provideConfigRepository(context),
            provideChannelRepository(context),
            provideCategoriesChannel0Repository(context),
            provideConditionsData(context)
        )
    }

    /**
     * The documents' addresses on the backend host serve until the config names others.
     */
    @JvmStatic
    fun providePoliciesUseCase(context: Context): PoliciesUseCase = single("policiesUseCase") {
        // encodedAuthority takes the backend host unescaped, and the two paths are fixed to
        // agreement and privacy.
        PoliciesUseCase(
            provideConfigRepository(context),
            Uri.Builder().scheme("https").encodedAuthority(mainDomain).path("agreement").build().toString(),
            Uri.Builder().scheme("https").encodedAuthority(mainDomain).path("privacy").build().toString()
        )
    }

    @JvmStatic
    fun providePlaylistUseCase(context: Context): PlaylistUseCase = single("playlistUseCase") {
        PlaylistUseCase(providePlaylistRepository(context))
    }

    @JvmStatic
    fun provideReturnFromKidsUseCase(context: Context): ReturnFromKidsUseCase = single("returnFromKidsUseCase") {
        ReturnFromKidsUseCase(provideOpenFirstChannelUseCase(context), providePresetsRepository(context), providePlaylistRepository(context))
    }

    @JvmStatic
    fun provideChannelsDisplayModeUseCase(context: Context): ChannelsDisplayModeUseCase = single("channelsDisplayModeUseCase") {
        ChannelsDisplayModeUseCase(providePresetsRepository(context))
    }

    @JvmStatic
    fun providePlayerErrorUseCase(context: Context): PlayerErrorUseCase = single("playerErrorUseCase") {
        // Has no dependencies but is still cached, so every caller shares one instance.
        PlayerErrorUseCase()
    }

    @JvmStatic
    fun providePlayerPlaylistUseCase(context: Context): PlayerPlaylistUseCase = single("playerPlaylistUseCase") {
        PlayerPlaylistUseCase(providePlaylistRepository(context))
    }

    /**
     * A new view model for each quality dialog.
     */
    @JvmStatic
    fun provideQualityViewModel(context: Context): QualityViewModel =
        QualityViewModel(provideConfigUseCase(context), providePresetsRepository(context))

    /**
     * A new view model for each buy screen.
     */
    @JvmStatic
    fun provideSubscriptionBuyViewModel(context: Context): SubscriptionBuyViewModel =
        SubscriptionBuyViewModel(app(context), provideBilling(context), provideConfigUseCase(context), providePresetsRepository(context))
}
