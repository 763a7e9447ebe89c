/*
 * Declares how the domain layer reads the backend app config and the ads, packs, payment, region
 * and measurement settings that come with it. The return type fits each consumer: RxJava Flowable
 * and Kotlin Flow for values callers keep observing, Single for one value, and LiveData for the
 * UI. A few calls (downloadInformation, forceUpdateConfig) answer through a callback instead of a
 * return value, and the subscription email and mobile priority are plain synchronous setters and
 * getters. Because it extends the common ConfigRepository, one implementation also supplies
 * getTimeDiff to the common layer.
 */
package alnera.ru.domain.config;

import androidx.lifecycle.LiveData;

import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import alnera.ru.domain.models.Data;
import alnera.ru.domain.models.config.AdsBeatData;
import alnera.ru.domain.models.config.AdsBeatGlobalData;
import alnera.ru.domain.models.config.AdsChannelData;
import alnera.ru.domain.models.config.AdsChannelsDefaultsData;
import alnera.ru.domain.models.config.AdsData;
import alnera.ru.domain.models.config.AdsTeletargetData;
import alnera.ru.domain.models.config.ConfigData;
import alnera.ru.domain.models.config.DocsData;
import alnera.ru.domain.models.config.PackData;
import alnera.ru.domain.models.config.PacksChannelData;
import alnera.ru.domain.models.config.PaymentData;
import alnera.ru.domain.requests.ConfigInterface;
import alnera.ru.domain.requests.RequestInterface;

/**
 * The app config from the backend and the ads, packs and payment data that come with it. It is
 * also the common config repository (time difference), so one instance serves both layers.
 */
public interface ConfigRepository extends alnera.ru.common.repositories.ConfigRepository {

    Flowable<ConfigData> getConfig();

    /**
     * The same config wrapped in Data, so a subscriber can tell Loading and Empty apart from a
     * delivered Info value.
     */
    Flowable<Data<ConfigData>> getConfigFlow();

    Single<ConfigData> getConfigFromCache();

    Flowable<List<AdsData>> getDefaultAds();

    Flowable<List<AdsData>> getAllWithTarget();

    Flowable<List<AdsData>> getAllMidrolls();

    Flowable<List<AdsData>> getBanners();

    Flow<Long> channelInBraviVioChannels(String channelId);

    Flowable<Boolean> isBravivioEnabledForChannelId(String channelId);

    /**
     * The loaded text reaches the caller only through requestInterface; nothing is returned.
     */
    void downloadInformation(RequestInterface<String> requestInterface);

    /**
     * Gives the current count once; use getUserMinutesFlowable to follow changes.
     */
    Single<Integer> getUserMinutes();

    Flowable<Integer> getUserMinutesFlowable();

    Flowable<Long> getNskActivate();

    Flowable<Long> getMediascopeActivate();

    Flowable<Long> getVitrinaActivate();

    Flowable<Long> getVitrinaIntervalRequestInterval();

    Flowable<Long> getVitrinaCacheTime();

    Flowable<List<AdsBeatData>> getAdsBeatsFlowable();

    Single<AdsBeatGlobalData> getAdsBeatGlobal();

    Flowable<AdsBeatGlobalData> getAdsBeatGlobalFlowable();

    /**
     * The beat of one channel id; channels without their own beat fall back to the row of
     * getAdsBeatGlobal.
     */
    Single<AdsBeatData> getAdsBeat(String channelId);

    Flowable<List<PacksChannelData>> getChannelsByPackDataId(String id);

    Flowable<List<PackData>> getPacksData();

    Flowable<LinkedTreeMap<String, AdsChannelData>> getChannelsPatterns();

    Flowable<AdsChannelsDefaultsData> getDefaultChannelsPattern();

    Flowable<List<AdsData>> getTargetAds();

    Flowable<List<AdsData>> getTargetMidrolls();

    void setMobilePriority(boolean isChecked);

    Flowable<List<AdsData>> getHbbTeletarget();

    void setSubscriptionEmail(String email);

    String getSubscriptionEmail();

    LiveData<List<PaymentData>> getPaymentData();

    Flowable<List<AdsTeletargetData>> getAdsTeletarget();

    /**
     * configInterface may be null, because the no-argument overload below passes null, so an
     * implementation has to cope with having no callback to notify.
     */
    void forceUpdateConfig(ConfigInterface configInterface);

    /**
     * Reloads the config with nobody waiting for the answer.
     */
    default void forceUpdateConfig() {
        forceUpdateConfig(null);
    }

    String getShareText();

    Single<DocsData> getDocsData();

    Flowable<List<Long>> getEpgCategoryFlowable();

    void updateConfigOnResume();

    LiveData<String> getYandexSdkUrl();

    /**
     * Difference between server and device time in milliseconds.
     */
    @Override
    Flow<Long> getTimeDiff();

    Flow<String> getLimeEventsUrl();
}
