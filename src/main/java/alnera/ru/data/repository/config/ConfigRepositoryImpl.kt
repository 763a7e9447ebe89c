/*
 * Serves the app's configuration, ads, packs, payment, docs and share text. Most reads pass
 * straight through to DAO objects, to a local and a remote config source, or to the presets
 * repository; a few map the values on the way. getConfigFlow combines the stored config with a
 * shared counter stream and starts a remote load when no config is stored yet. The init block
 * listens to VPN status changes and asks for a fresh config on each one unless a load is already
 * running. The companion keeps one shared instance plus the counter subject that all instances
 * read.
 */
package alnera.ru.data.repository.config

import androidx.lifecycle.LiveData

import com.google.gson.internal.LinkedTreeMap

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import alnera.ru.data.VpnStatusChangeReceiver
import alnera.ru.data.local.AdsBeatDao
import alnera.ru.data.local.AdsBeatGlobalDao
import alnera.ru.data.local.AdsDao
import alnera.ru.data.local.AdsTeletargetDao
import alnera.ru.data.local.AutoPauseDao
import alnera.ru.data.local.ConfigDao
import alnera.ru.data.local.BravivioChannelsDao
import alnera.ru.data.local.PacksDao
import alnera.ru.data.local.PaymentDao
import alnera.ru.data.models.ShareTextData
import alnera.ru.data.repository.BaseRepository
import alnera.ru.domain.Converters
import alnera.ru.domain.PresetsRepository
import alnera.ru.domain.config.ConfigRepository
import alnera.ru.domain.info.InfoRepository
import alnera.ru.domain.models.ConditionsData
import alnera.ru.domain.models.Data
import alnera.ru.domain.models.config.AdsBeatData
import alnera.ru.domain.models.config.AdsBeatGlobalData
import alnera.ru.domain.models.config.AdsChannelData
import alnera.ru.domain.models.config.AdsChannelsDefaultsData
import alnera.ru.domain.models.config.AdsData
import alnera.ru.domain.models.config.AdsTeletargetData
import alnera.ru.domain.models.config.ConfigData
import alnera.ru.domain.models.config.DocsData
import alnera.ru.domain.models.config.PackData
import alnera.ru.domain.models.config.PacksChannelData
import alnera.ru.domain.models.config.PaymentData
import alnera.ru.domain.requests.ConfigInterface
import alnera.ru.domain.requests.RequestInterface
import alnera.ru.domain.utils.models.Configuration

/**
 * conditions is handed only to BaseRepository and is not kept as a field here; configRemoteSource
 * is internal, so other code in the module can use it directly.
 */
class ConfigRepositoryImpl(
    private val configDao: ConfigDao,
    private val adsDao: AdsDao,
    private val presetsRepository: PresetsRepository,
    conditions: ConditionsData,
    private val infoRepository: InfoRepository,
    private val bravivioChannelsDao: BravivioChannelsDao,
    private val adsBeatDao: AdsBeatDao,
    private val adsBeatGlobalDao: AdsBeatGlobalDao,
    private val packsDao: PacksDao,
    private val paymentDao: PaymentDao,
    private val adsTeletargetDao: AdsTeletargetDao,
    private val configLocalSource: ConfigLocalSource,
    internal val configRemoteSource: ConfigRemoteSource,
    private val configuration: Configuration,
    private val shareTextData: ShareTextData,
    private val vpnStatusChangeReceiver: VpnStatusChangeReceiver,
    private val autoPauseDao: AutoPauseDao,
) : ConfigRepository, BaseRepository(presetsRepository, conditions) {

    /**
     * configRepository holds the instance built by getInstance; once it is set, getInstance
     * returns it and ignores all of its arguments.
     */
    companion object {
        // todo возможно переделать или удалить
        var configRepository: ConfigRepository? = null

        /**
         * Each value pushed here re-runs the combiner in getConfigFlow, which checks the stored
         * config again and may start a load.
         */
        internal val counterSubject: PublishSubject<Long> = PublishSubject.create()

        /**
         * startWith(0) gives combineLatest a first counter value, so getConfigFlow emits as soon
         * as the local config emits, without waiting for a push; LATEST keeps only the newest
         * pushed value when downstream is slow.
         */
        private val epgRequestCounter = counterSubject.toFlowable(BackpressureStrategy.LATEST).startWith(0)

        /**
         * Builds the repository on the first call and caches it in configRepository; every later
         * call returns that same object.
         */
        fun getInstance(
            configDao: ConfigDao,
            adsDao: AdsDao,
            presetsRepository: PresetsRepository,
            conditions: ConditionsData,
            infoRepository: InfoRepository,
            bravivioChannelsDao: BravivioChannelsDao,
            adsBeatDao: AdsBeatDao,
            adsBeatGlobalDao: AdsBeatGlobalDao,
            packsDao: PacksDao,
            paymentDao: PaymentDao,
            adsTeletargetDao: AdsTeletargetDao,
            configLocalSource: ConfigLocalSource,
            configRemoteSource: ConfigRemoteSource,
            configuration: Configuration,
            shareTextData: ShareTextData,
            vpnStatusChangeReceiver: VpnStatusChangeReceiver,
            autoPauseDao: AutoPauseDao,
        ): ConfigRepository = configRepository ?: ConfigRepositoryImpl(
            configDao = configDao,
            adsDao = adsDao,
            presetsRepository = presetsRepository,
            conditions = conditions,
            infoRepository = infoRepository,
            bravivioChannelsDao = bravivioChannelsDao,
            adsBeatDao = adsBeatDao,
            adsBeatGlobalDao = adsBeatGlobalDao,
            packsDao = packsDao,
            paymentDao = paymentDao,
            adsTeletargetDao = adsTeletargetDao,
            configLocalSource = configLocalSource,
            configRemoteSource = configRemoteSource,
            configuration = configuration,
            shareTextData = shareTextData,
            vpnStatusChangeReceiver = vpnStatusChangeReceiver,
            autoPauseDao = autoPauseDao,
        ).also { configRepository = it }
    }

    init {
        // The coroutine runs on IO in a new scope that nothing cancels, so it collects VPN status
        // for as long as the stream stays open.
        CoroutineScope(Dispatchers.IO).launch {
            vpnStatusChangeReceiver.getVpnConnectStatus().collect {
                // Skipping the reload while a load is in progress keeps a VPN change from starting
                // a second, overlapping request.
                if (!configRemoteSource.isConfigLoadingNow()) {
                    forceUpdateConfig()
                }
            }
        }
    }

    private val converters = Converters()

    // TODO Need to think how convert it from function to variable or something else
    private fun isHuawei(): Boolean {
        val versionName = getVersionName()
        // Reads the last two characters of the version name, so the name needs at least two; for
        // example "1.2.34H" gives "4" and "H", which returns true.
        val subStr1 = versionName[versionName.lastIndex - 1].toString()
        val subStr2 = versionName[versionName.lastIndex].toString()

        try {
            // The parsed value is discarded; the call only checks that the next-to-last character
            // is a digit. For "1.2.3-H" the "-" fails to parse, so the result is false even though
            // the name ends in "H".
            Integer.parseInt(subStr1)
        } catch (e: Exception) {
            return false
        }

        return subStr2 == "H"
    }

    override fun getConfig(): Flowable<ConfigData> {
        return configDao.getConfigFlowable()
    }

    override fun getConfigFlow() : Flowable<Data<ConfigData>> {
        return Flowable.combineLatest(
            configLocalSource.getConfig(),
            epgRequestCounter,
            BiFunction<List<ConfigData>, Long, Data<ConfigData>> { configurationList, _ ->
                when {
                    // A stored config always wins: the first row is emitted and the remote source
                    // is not consulted.
                    configurationList.firstOrNull() != null -> Data.Info(configurationList.first())
                    // With nothing stored, this branch starts a remote load inside the combiner
                    // and emits Loading; it is checked before isConfigLoadingNow, so that check
                    // only decides between Loading and Empty when loading is not allowed.
                    configRemoteSource.isConfigCanLoading() -> {
                        configRemoteSource.loadConfig()
                        Data.Loading
                    }
                    // A load is already running, so the result is Loading and no second request is
                    // started.
                    configRemoteSource.isConfigLoadingNow() -> Data.Loading
                    else -> Data.Empty
                }
            }
        )
    }

    override fun getConfigFromCache(): Single<ConfigData> {
        return configDao.getConfig()
    }

    override fun getDefaultAds(): Flowable<List<AdsData>> {
        return adsDao.getAllDefaultAds()
    }

    override fun getAllWithTarget(): Flowable<List<AdsData>> {
        return adsDao.getAllWithTarget()
    }

    override fun getAllMidrolls(): Flowable<List<AdsData>> {
        return adsDao.getAllMidrolls()
    }

    override fun getBanners(): Flowable<List<AdsData>> {
        return adsDao.getBanners()
    }

    override fun channelInBraviVioChannels(channelId: String): Flow<Long> {
        return bravivioChannelsDao.containsChannel(channelId)
    }

    override fun isBravivioEnabledForChannelId(channelId: String): Flowable<Boolean> {
        // The channel counts as enabled when it has at least one matching row: a count of 0 gives
        // false, and 1 or more gives true.
        return bravivioChannelsDao.getChannelIdCount(channelId).map {
            it > 0
        }
    }

    override fun downloadInformation(requestInterface: RequestInterface<String>?) {
        infoRepository.loadInfo(requestInterface)
    }

    override fun getUserMinutes(): Single<Int> {
        // An empty result list maps to 0 minutes instead of an error.
        return configDao.getUserMinutes().map {
            it.firstOrNull() ?: 0
        }
    }

    override fun getUserMinutesFlowable(): Flowable<Int> {
        // Same rule as getUserMinutes, applied to every emission: an empty list gives 0.
        return configDao.getUserMinutesFlowable().map {
            it.firstOrNull() ?: 0
        }
    }

    override fun getNskActivate(): Flowable<Long> {
        return configDao.getNskActivate()
    }

    override fun getMediascopeActivate(): Flowable<Long> {
        return configDao.getMediascopeActivate()
    }

    override fun getVitrinaActivate(): Flowable<Long> {
        return configDao.getVitrinaActivate()
    }
    override fun getVitrinaIntervalRequestInterval(): Flowable<Long> = configDao.getVitrinaIntervalRequestInterval()
    override fun getVitrinaCacheTime(): Flowable<Long> = configDao.getVitrinaCacheTime()

    override fun getAdsBeatsFlowable(): Flowable<List<AdsBeatData>> {
        return adsBeatDao.getAdsBeatsFlowable()
    }

    override fun getAdsBeatGlobal(): Single<AdsBeatGlobalData> {
        return adsBeatGlobalDao.getAdsBeatGlobal()
    }

    override fun getAdsBeatGlobalFlowable(): Flowable<AdsBeatGlobalData> {
        return adsBeatGlobalDao.getAdsBeatGlobalFlowable()
    }

    override fun getAdsBeat(channelId: String): Single<AdsBeatData> {
        return adsBeatDao.getAdsBeat(channelId)
    }

    override fun getChannelsByPackDataId(id: String): Flowable<List<PacksChannelData>> {
        // Huawei builds get an empty channel list and never query the packs table.
        return if (isHuawei()) {
            Flowable.just(emptyList())
        } else {
            packsDao.getChannelsByPackDataId(id)
        }
    }

    override fun getPacksData(): Flowable<List<PackData>> {
        return packsDao.getPacksData()
    }

    override fun getChannelsPatterns(): Flowable<LinkedTreeMap<String, AdsChannelData>> {
        val yandexChannels = Flowable.create<LinkedTreeMap<String, AdsChannelData>>({}, BackpressureStrategy.BUFFER)

        return yandexChannels
    }

    override fun getDefaultChannelsPattern(): Flowable<AdsChannelsDefaultsData?> {
        return configDao.getDefaultChannelsPattern()
    }

    override fun getTargetAds(): Flowable<List<AdsData>> {
        return adsDao.getAllTargetPrerolls()
    }

    override fun getTargetMidrolls(): Flowable<List<AdsData>> {
        return adsDao.getTargetMidrolls()
    }

    override fun setMobilePriority(isChecked: Boolean) {
        presetsRepository.setMobilePriority(isChecked)
    }

    override fun getHbbTeletarget(): Flowable<List<AdsData>> {
        return adsDao.getHbbTeletarget()
    }

    override fun setSubscriptionEmail(email: String) {
        presetsRepository.setSubscriptionEmail(email)
    }

    override fun getSubscriptionEmail(): String? {
        return presetsRepository.getSubscriptionEmail()
    }

    override fun getPaymentData(): LiveData<List<PaymentData>> {
        return paymentDao.getPaymentData()
    }

    override fun getAdsTeletarget(): Flowable<List<AdsTeletargetData>> {
        return adsTeletargetDao.getAdsTeletargetData()
    }

    /**
     * The optional callback goes straight to the remote source; unlike updateConfigOnResume, this
     * does not check whether a load is already running.
     */
    override fun forceUpdateConfig(configInterface: ConfigInterface?) {
        configRemoteSource.loadConfig(configInterface)
    }

    override fun getShareText(): String {
        val shareText = presetsRepository.getShareText()

        // A stored share text that is not empty takes precedence; otherwise the five shareTextData
        // parts are joined in this order, with null parts treated as empty and no separators
        // between them.
        return if (shareText.isNullOrEmpty()) {
            StringBuilder().apply {
                append(shareTextData.shareRecommendationText.orEmpty())
                append(shareTextData.shareGooglePlay.orEmpty())
                append(shareTextData.shareAppStore.orEmpty())
                append(shareTextData.shareAppGallery.orEmpty())
                append(shareTextData.shareRuStore.orEmpty())
            }.toString()
        } else {
            shareText
        }
    }

    override fun getDocsData(): Single<DocsData> {
        // subscribeOn runs the query on the IO scheduler, and observeOn also delivers the result
        // on IO, so a UI subscriber has to switch threads itself.
        return configLocalSource.getDocs()
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
    }

    override fun getEpgCategoryFlowable(): Flowable<List<Long>> =
        configDao.getEpgCategoryFlowable().map {
            // Only the first row is converted; when there are no rows, the result is an empty
            // list.
            it.firstOrNull()?.let { converters.toEpgCategory(it) } ?: emptyList()
        }

    override fun updateConfigOnResume() {
        // Only starts a load when none is in flight, the same guard the VPN listener uses.
        if (!configRemoteSource.isConfigLoadingNow()) {
            configRemoteSource.loadConfig()
        }
    }

    override fun getYandexSdkUrl(): LiveData<String> = configDao.getYandexSdkUrl()

    // Minutes to milliseconds
    override fun getTimeDiff(): Flow<Long> =
        configDao.getTimeDiff().map {
            // For example, 3 minutes gives 3 * 60 * 1000 = 180000 ms, and a null value gives 0.
            it?.let { it * 60 * 1000 } ?: 0
        }

    override fun getLimeEventsUrl(): Flow<String?> =
        configDao.getLiveEventsUrl()
            .map {
                // Maps an empty URL to null, so callers only need to test for null; a null URL
                // stays null.
                it?.ifEmpty { null }
            }
}
