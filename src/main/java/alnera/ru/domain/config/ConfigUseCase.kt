/*
 * Hands configuration, pack, payment and ad data from a ConfigRepository to callers, mostly by
 * passing the repository's streams straight through. For ad handling it subscribes to several
 * repository streams and copies each emitted value into a field of an AdsDataManager or
 * BravivioDataManager. getAdsData files its subscriptions in a container the caller owns.
 * getMidrollsData and getBanners use containers held by this use case and clear them at the start
 * of each call, so only the latest call's subscriptions stay live. Every such subscription runs
 * and observes on the IO scheduler, so manager fields and LiveData are written from background
 * threads.
 */
package alnera.ru.domain.config

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.internal.LinkedTreeMap

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.Flow

import alnera.ru.domain.models.Data
import alnera.ru.domain.models.config.AdsBeatData
import alnera.ru.domain.models.config.AdsBeatGlobalData
import alnera.ru.domain.models.config.AdsChannelsDefaultsData
import alnera.ru.domain.models.config.AdsData
import alnera.ru.domain.models.config.ConfigData
import alnera.ru.domain.models.config.PackData
import alnera.ru.domain.models.config.PacksChannelData
import alnera.ru.domain.models.config.PaymentData
import alnera.ru.domain.requests.ConfigInterface
import alnera.ru.domain.requests.RequestInterface
import alnera.ru.domain.utils.LogD
import alnera.ru.domain.utils.ads.AdsDataManager
import alnera.ru.domain.utils.ads.BravivioDataManager

class ConfigUseCase(
    private val configRepository: ConfigRepository
) {

    /**
     * Holds only the subscription made by the most recent getBanners call, because getBanners
     * clears it before adding a new one.
     */
    private val bannersCD = CompositeDisposable()
    /**
     * Kept apart from bannersCD so that restarting the bravivio feeds never cancels the banner
     * subscription, and the reverse.
     */
    private val midrollsConfigCD = CompositeDisposable()

    fun updateConfigIfNeeded() = configRepository.updateConfigOnResume()

    fun loadInfo(requestInterface: RequestInterface<String>? = null) = configRepository.downloadInformation(requestInterface)
    fun loadConfig(tz: String, configInterface: ConfigInterface) = configRepository.forceUpdateConfig(configInterface)

    fun getShareText() = configRepository.getShareText()

    fun getSubscriptionEmail() = configRepository.getSubscriptionEmail()
    fun setSubscriptionEmail(email: String) = configRepository.setSubscriptionEmail(email)
    fun setMobilePriority(isChecked: Boolean) = configRepository.setMobilePriority(isChecked)

    fun getAdsBeat(channelId: String): Single<AdsBeatData> = configRepository.getAdsBeat(channelId)
    fun getAdsBeatGlobal(): Single<AdsBeatGlobalData> = configRepository.getAdsBeatGlobal()
    fun isBravivioEnabledForChannelId(channelId: String): Flowable<Boolean> = configRepository.isBravivioEnabledForChannelId(channelId)

    /**
     * Skips every Data.Loading emission and keeps the first other value. For example, Loading then
     * a loaded config yields the loaded config. If the flow completes having emitted only Loading,
     * the Single yields Data.Empty. If the flow never emits a non-Loading value and never
     * completes, the Single never completes either.
     */
    fun getConfigOnce(): Single<Data<ConfigData>> {
        return getConfigFlow()
            .filter { it !is Data.Loading }
            .take(1)
            .singleElement()
            .toSingle(Data.Empty)
    }

    /**
     * Like the other pass-through methods, it applies no scheduler, so the caller decides which
     * threads subscription and observation use.
     */
    fun getConfigFlow(): Flowable<Data<ConfigData>> {
        return configRepository.getConfigFlow()
    }

    fun getConfigFromCache() : Single<ConfigData> {
        return configRepository.getConfigFromCache()
    }
    // Урл для обработки рекламы
    fun getYandexSdkUrl(): LiveData<String> = configRepository.getYandexSdkUrl()

    /**
     * Opens six independent subscriptions, and each one writes a different field of
     * adsDataManager, so they can finish in any order without overwriting one another. The caller
     * owns compositeDisposable, so disposing it stops every feed. Nothing here clears the
     * container, so calling this twice with the same container leaves two writers on each field.
     */
    fun getAdsData(adsDataManager: AdsDataManager, compositeDisposable: CompositeDisposable) {
        compositeDisposable.addAll(
            configRepository.getConfig()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result ->
                        adsDataManager.channelsPatterns = result.adsChannels
                        adsDataManager.defaultChannelsPattern = result.adsChannelsDefaults
                        // These three fields come from a single config emission, so on success
                        // they always belong to the same config.
                        adsDataManager.adsParamsForReplace = result.adsParamsForReplace
                    },
                    { error ->
                        Log.w("AdsDataManager", "#1 hashCode: ${adsDataManager.hashCode()}")
                        // A config failure resets only the three fields the success branch sets.
                        with(adsDataManager) {
                            channelsPatterns = LinkedTreeMap()
                            defaultChannelsPattern = AdsChannelsDefaultsData()
                            adsParamsForReplace = mapOf()
                        }
                    }
                ),
            configRepository.getAllWithTarget()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // ArrayList(it) builds a new list, so the manager holds its own list
                        // object rather than the one the stream emitted.
                        adsDataManager.allAdsList = ArrayList(it)
                    },
                    {
                        Log.w("AdsDataManager", "#2 hashCode: ${adsDataManager.hashCode()}")
                        adsDataManager.allAdsList = arrayListOf()
                    }
                ),
            configRepository.getTargetAds()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { ads ->
                        adsDataManager.targetPrerollList = ArrayList(ads)
                    },
                    {
                        // Unlike the neighbouring error branches, this one logs nothing and only
                        // puts an empty list in place.
                        adsDataManager.targetPrerollList = ArrayList()
                    }
                ),
            configRepository.getDefaultAds()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { ads ->
                        adsDataManager.defaultAdsList = ArrayList(ads)
                    },
                    {
                        Log.w("AdsDataManager", "#3 hashCode: ${adsDataManager.hashCode()}")
                        adsDataManager.defaultAdsList = arrayListOf()
                    }
                ),
            configRepository.getAdsTeletarget()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        adsDataManager.adsTeletargetList = ArrayList(it)
                    },
                    {
                        Log.w("AdsDataManager", "#4 hashCode: ${adsDataManager.hashCode()}")
                        adsDataManager.adsTeletargetList = arrayListOf()
                    }
                ),
            configRepository.getHbbTeletarget()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        adsDataManager.teletargetAdsBlockList = ArrayList(it)
                    },
                    {
                        Log.w("AdsDataManager", "#5 hashCode: ${adsDataManager.hashCode()}")
                        adsDataManager.teletargetAdsBlockList = arrayListOf()
                    }
                )
        )
    }

    /**
     * Because clear() runs first, only the manager passed to the latest call keeps receiving
     * updates. A manager passed earlier keeps whatever values it had already been given.
     */
    fun getMidrollsData(bravivioDataManager: BravivioDataManager) {
        // clear() disposes the subscriptions from the previous call while keeping the container
        // usable, so repeated calls replace the bravivio feeds instead of stacking several writers
        // on the same manager.
        with(midrollsConfigCD) {
            clear()
            addAll(
                configRepository.getConfig()
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { result ->
                            bravivioDataManager.bravivioPattern = result.adsMidrollsPattern
                            // patterns and defaultPattern take the same config fields that
                            // getAdsData writes to channelsPatterns and defaultChannelsPattern.
                            bravivioDataManager.patterns = result.adsChannels
                            bravivioDataManager.defaultPattern = result.adsChannelsDefaults
                            bravivioDataManager.adsParamsForReplace = result.adsParamsForReplace
                        },
                        { error ->
                            LogD.e("ConfigUseCase", "Произошла ошибка: ${error.message} | Подставлены стандартные рекламные паттерны")
                            // This branch resets three fields only. adsParamsForReplace keeps
                            // whatever value an earlier success left.
                            bravivioDataManager.bravivioPattern = mutableMapOf()
                            bravivioDataManager.patterns = mutableMapOf()
                            bravivioDataManager.defaultPattern = AdsChannelsDefaultsData()
                        }
                    ),
                configRepository.getTargetMidrolls()
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe (
                        {
                            // The cast keeps the emitted list object itself, not a copy as
                            // getAdsData makes, so the manager holds the very instance the stream
                            // produced.
                            bravivioDataManager.targetMidrolls = it as ArrayList<AdsData>
                        },
                        { error ->
                            LogD.e("ConfigUseCase", "Произошла ошибка: ${error.message} | Подставлен пустой массив мидроллов ")
                            bravivioDataManager.targetMidrolls = arrayListOf()
                        }
                    ),
                configRepository.getAllMidrolls()
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // On error, allMidrolls is left unchanged and keeps its previous
                            // value, since the handler only logs.
                            bravivioDataManager.allMidrolls = it as ArrayList<AdsData>
                        },
                        { error ->
                            LogD.e("ConfigUseCase", "Произошла ошибка: ${error.message} | Подставлен пустой массив рекламы (общий массив)")
                        }
                    ),
                configRepository.getAdsBeatsFlowable()
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // As with allMidrolls, an error leaves adsBeatDataList at its previous
                            // value. Each emission replaces the whole value rather than merging
                            // into it.
                            bravivioDataManager.adsBeatDataList = it
                        },
                        { error ->
                            LogD.e("ConfigUseCase", "Произошла ошибка: ${error.message} | Подставлен пустой массив рекламы (общий массив)")
                        }
                    ),
                configRepository.getAdsBeatGlobalFlowable()
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // An error leaves adsBeatGlobal unchanged, so a manager that never
                            // received a value keeps its initial one.
                            bravivioDataManager.adsBeatGlobal = it
                        },
                        { error ->
                            LogD.e("ConfigUseCase", "Произошла ошибка: ${error.message} | Подставлен пустой массив рекламы (общий массив)")
                        }
                    )
            )

        }
    }

    fun getVitrinaCacheTime() = configRepository.getVitrinaCacheTime()
    /**
     * The Flowable comes from the repository unchanged. Any timing or repetition of the interval
     * is decided there, not here.
     */
    fun getVitrinaIntervalFlow(): Flowable<Long> = configRepository.getVitrinaIntervalRequestInterval()

    // Берет все данные из ads
    fun getBanners(): LiveData<ArrayList<AdsData>> {
        // Each call returns a new LiveData. Clearing bannersCD stops feeding any LiveData returned
        // by earlier calls, so only the newest one keeps receiving banner lists.
        val mutableLiveData = MutableLiveData<ArrayList<AdsData>>()
        bannersCD.clear()
        bannersCD.add(
            configRepository.getBanners()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        // postValue is required because this runs on an IO thread, and LiveData
                        // allows setValue only on the main thread. Posting a copy keeps observers
                        // from holding the emitted list itself.
                        mutableLiveData.postValue(ArrayList(it))
                    },
                    {
                        // On failure, observers get an empty list instead of no value, so they can
                        // treat "no banners" and "error" the same way.
                        mutableLiveData.postValue(arrayListOf())
                    }
                )
        )

        return mutableLiveData
    }

    fun channelInBraviVioChannels(channelId: String): Flow<Long> {
        // Returns a coroutine Flow, not an Rx type like most methods here, so collecting it and
        // choosing its dispatcher are left to the caller.
        return configRepository.channelInBraviVioChannels(channelId)
    }

    // Получаем список паков
    fun getPacksData(): Flowable<List<PackData>> {
        // Returned without scheduling or caching, so each subscriber gets whatever the repository
        // stream emits.
        return configRepository.getPacksData()
    }

    // Получаем список каналов в паке
    fun getChannelsByPackDataId(id: String): Flowable<List<PacksChannelData>> {
        // The id is passed through unchecked. Which channels an unknown or empty id yields depends
        // on the repository.
        return configRepository.getChannelsByPackDataId(id)
    }

    // Получаем список платежных методов
    fun getPaymentData(): LiveData<List<PaymentData>> {
        // The repository's LiveData is returned directly. This use case keeps no subscription for
        // it, unlike getBanners.
        return configRepository.getPaymentData()
    }
}
