/*
 * Runs a block of ads on top of BaseVastManager. It builds the request URL for each ad, attaches
 * event and error listeners to the paired VAST and Yandex managers, and starts, pauses and resumes
 * whichever of the pair is playing. Playback callbacks come back here. They consume the remaining
 * ad count, preload the next ad while ads remain, and report playing state, readiness, failures
 * and block end to the IPauserollPlaying owner. The counters and flags it uses (adsCount,
 * isAdsLoaded, isVastManagerLoaded, isAdStarted and others) are state inherited from the base
 * class.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.zenrefen;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import j$.util.Objects;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IPauserollPlaying;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.yandex.YandexAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.data.VastUrlData;
import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

import valvovia.errorlisteners.AdErrorListener;
import valvovia.eventlisteners.AdEventListener;
import valvovia.eventlisteners.YandexAdEventListener;
import valvovia.text.MessageFormatter;
import valvovia.maps.MapPutHelper;

public final class ZenreFenVastManager extends BaseVastManager
{
    /**
     * Owner notified of playing state, readiness, failures and the end of the block.
     */
    private final IPauserollPlaying iZenrefenPlaying;

    public ZenreFenVastManager(@NonNull Context context,
                                @NonNull IPauserollPlaying iZenrefenPlaying,
                                @NonNull RelativeLayout vastContainer,
                                @NonNull AdType adType,
                                @NonNull YandexViews yandexViews)
    {
        super(context, vastContainer, adType, yandexViews);
        this.iZenrefenPlaying = iZenrefenPlaying;
    }

    /**
     * Stops the current ads before destroying them, then asks the owner to force-close the block.
     */
    private void onCloseAdNotPrepared()
    {
        stopAds();
        destroyAds();

        if (iZenrefenPlaying != null) iZenrefenPlaying.forceCloseAds();
    }

    /**
     * Runs when a VAST creative completes. It clears the now-playing mark on the playing manager,
     * checking the first before the second, and reports not playing. If an ad has started in this
     * block, it calls showAds, which either starts the next loaded ad or finishes the block.
     */
    private void resumePlayingProcedure()
    {
        if (firstVastAdsManagerPlaying())
            setAdsNowPlaying(firstVastAdsManager, false);
        else if (secondVastAdsManagerPlaying()) setAdsNowPlaying(secondVastAdsManager, false);

        vastAdsIsPlayingNow(false);
        if (isAdStarted) showAds();
    }

    /**
     * Yandex counterpart of resumePlayingProcedure, keyed on the remaining ad count instead of
     * isAdStarted. With ads left, it clears the playing Yandex manager's mark and shows the next
     * ad. At zero, it finishes the block before reporting not playing.
     */
    private void resumeYandexPlayingProcedure()
    {
        if (adsCount > 0)
        {
            if (firstYandexAdsManagerPlaying())
                setYandexAdsNowPlaying(firstPlayYandex, false);
            else if (secondYandexAdsManagerPlaying())
                setYandexAdsNowPlaying(secondPlayYandex, false);

            vastAdsIsPlayingNow(false);
            showAds();
        }
        else
        {
            vastAdsHasFinished();
            vastAdsIsPlayingNow(false);
        }
    }

    /**
     * Runs when an ad begins. If playback is allowed, it marks the block started and consumes one
     * ad. While any remain, it starts loading the next ad so it is ready when this one ends; e.g.
     * adsCount 3 becomes 2 and a preload starts, while 1 becomes 0 and none does. If playback is
     * not allowed, the ad is stopped and destroyed instead.
     */
    private void startVastAd()
    {
        if (adsIsNowAllow)
        {
            isAdStarted = true;
            showViewAfterAdResumed();
            isFirstAdsPlaying = false;
            isVastManagerLoaded = false;
            --adsCount;
            if (adsCount > 0) attemptLoadAdsAfterShow();

            vastAdsIsPlayingNow(true);
        }
        else
        {
            stopAds();
            destroyAds();
        }
    }

    /**
     * count is how many ads the block may start, and each started ad decrements it.
     * adsAllowPlayTime is stored as availableAdTime in the base class.
     */
    public void setAdsLimit(int count, int adsAllowPlayTime)
    {
        this.adsCount = count;
        this.availableAdTime = adsAllowPlayTime;
    }

    @Override
    public void setIsBlockPlaying(boolean value)
    {
        if (iZenrefenPlaying != null) iZenrefenPlaying.isBlockPlaying(value);
    }

    @Override
    public void adBlockFailure(AdType type)
    {
        NLog.printAdsLog(">>> PausellVastManager adBlockFailure()");

        if (iZenrefenPlaying != null) iZenrefenPlaying.adBlockFailure(type);
    }

    /**
     * Returns true only when ads are loaded, at least one ad remains, and a VAST or Yandex manager
     * has a loaded ad; VAST wins when both are loaded. Every false path reports the block
     * finished, so a caller with nothing to show ends the block instead of waiting.
     */
    @Override
    public boolean showAds()
    {
        if (isAdsLoaded && adsCount > 0)
        {
            if (isVastManagerLoaded)
            {
                startVastManager(firstVastPlayManagerReady, secondVastPlayManagerReady);
                NLog.printAdsLog("SHOW zenrefen ads.");
                return true;
            }
            else if (isYandexManagerLoaded)
            {
                startYandexManager(firstYandexReady, secondYandexReady);
                NLog.printAdsLog("SHOW zenrefen ads.");
                return true;
            }
            else
            {
                vastAdsHasFinished();
                return false;
            }
        }
        else
        {
            vastAdsHasFinished();
            return false;
        }
    }

    @Override
    public void initializationAds(final DataAds dataAds)
    {
        // Ad data is stored before the base-class handlers are set up.
        initDataAds(dataAds);
        initializationHandlers();
    }

    /**
     * Pauses only the family named by playAdCategory: DEFAULT means the VAST managers, YANDEX the
     * Yandex ones, and any other value does nothing. A pause event is sent only for VAST and only
     * when withCallingListener is true.
     */
    @Override
    public void requestPauseVastManager(boolean withCallingListener)
    {
        if (playAdCategory == AdCategory.DEFAULT)
        {
            pauseVastManager(firstVastAdsManagerPlaying(), secondVastAdsManagerPlaying());
            if (withCallingListener)
                sendEventAboutPause(firstVastAdsManagerPlaying(), secondVastAdsManagerPlaying());
        }
        else if (playAdCategory == AdCategory.YANDEX)
            pauseYandexManager(firstYandexAdsManagerPlaying(), secondYandexAdsManagerPlaying());
    }

    /**
     * Mirrors requestPauseVastManager: VAST resumes by restarting the playing manager, and only
     * VAST sends the optional resume event.
     */
    @Override
    public void requestResumeVastManager(boolean withCallingListener)
    {
        if (playAdCategory == AdCategory.DEFAULT)
        {
            startVastManager(firstVastAdsManagerPlaying(), secondVastAdsManagerPlaying());
            if (withCallingListener)
                sendEventAboutResume(firstVastAdsManagerPlaying(), secondVastAdsManagerPlaying());
        }
        else if (playAdCategory == AdCategory.YANDEX)
            resumeYandexManager(firstYandexAdsManagerPlaying(), secondYandexAdsManagerPlaying());
    }

    @Override
    public void adListEnded()
    {
        iZenrefenPlaying.adListEnded(adType);
    }

    @Override
    public void vastViewOnCreativeCompleted(String adId, String creative)
    {
        // Completion of one creative hands control to resumePlayingProcedure, which chains into
        // the next ad or the end of the block.
        resumePlayingProcedure();
    }

    @Override
    public void vastViewOnPlay(String adId, boolean firstQuartile)
    {
    }

    @Override
    public void vastViewOnCreativeLoaded(String adId, String creative)
    {
        // Tells the owner an ad is ready first. It then counts the loaded creative and reports
        // CLIENT_AD_LOADED for the manager flagged ready, with the first taking precedence. If
        // neither is flagged, only a log line is written.
        iZenrefenPlaying.onVastAdReadyToPlay();
        NLog.printAdsLog("### ZenreFenVastManager TAKES vastViewOnCreativeLoaded(" + adId +
                ") event");

        if (firstVastPlayManagerReady)
        {
            ++firstLoadedCreativesCounter;
            MonitoringParams curParams =
                    getAdsManagerCurrentAdParams(firstVastAdsManager.getCurrentAdFromManager(), true);
            NskConfiguration.makeMonitoringCallback(TrackerEnum.CLIENT_AD_LOADED, curParams);
        }
        else if (secondVastPlayManagerReady)
        {
            ++secondLoadedCreativesCounter;
            MonitoringParams curParams =
                    getAdsManagerCurrentAdParams(secondVastAdsManager.getCurrentAdFromManager(), false);
            NskConfiguration.makeMonitoringCallback(TrackerEnum.CLIENT_AD_LOADED, curParams);
        }
        else NLog.printAdsLog(">>> ALARM !!! There are NO ANY AdsManagers ready!!!");
    }

    @Override
    public void vastViewOnPause(String adId)
    {
        NLog.printAdsLog("### ZenreFenVastManager TAKES vastViewOnPause(" + adId +
                ") event");
    }

    @Override
    public void vastViewOnStop(String adId)
    {
        NLog.printAdsLog("### ZenreFenVastManager TAKES vastViewOnStop(" + adId +
                ") event");
    }

    @Override
    public void vastViewOnLoad(String adId, String mediaFileUrl, double duration)
    {
        // Stores the media file URL on the manager flagged ready, first before second; duration is
        // not used here.
        if (firstVastPlayManagerReady)  setFirstMediaUrl(mediaFileUrl);
        else if (secondVastPlayManagerReady) setSecondMediaUrl(mediaFileUrl);
        NLog.printAdsLog("### ZenreFenVastManager TAKES vastViewOnLoad(" + adId +
                ") event");
    }

    @Override
    public String getAdsUrl(@NonNull DataAds.Ad ad)
    {
        // The VastUrlData carries the ad type and the current queue position; dataAds renders the
        // final URL from it and the placeholder map.
        VastUrlData vastUrlData = new VastUrlData(adType, queuePositionAds.get());

        // Placeholder patterns of the VAST url and their substitution values
        AbstractMap.SimpleImmutableEntry<String, String> editorEntry[] = new AbstractMap.SimpleImmutableEntry[] {
                new AbstractMap.SimpleImmutableEntry<String, String>("\\{\\{UPID\\}\\}", ""),
                new AbstractMap.SimpleImmutableEntry<String, String>("\\{\\{SELLER_ID\\}\\}",
                        Objects.requireNonNull(String.valueOf(ad.getSellerId()))),
                new AbstractMap.SimpleImmutableEntry<String, String>("\\{\\{ADBLOCKUID\\}\\}",
                        Objects.requireNonNull(getBlockUid())),
                new AbstractMap.SimpleImmutableEntry<String, String>("\\{\\{SPOTID\\}\\}",
                        Objects.requireNonNull(String.valueOf(spotId))),
                new AbstractMap.SimpleImmutableEntry<String, String>("\\{\\{SPOT_TYPE\\}\\}",
                        Objects.requireNonNull(adType.getAdType())),
                new AbstractMap.SimpleImmutableEntry<String, String>("\\{\\{CONTCAT\\}\\}",
                        Objects.requireNonNull(NskConfiguration.getContentCategory())),
                new AbstractMap.SimpleImmutableEntry<String, String>("\\{\\{CONTTHEME\\}\\}",
                        Objects.requireNonNull(NskConfiguration.getContentTheme())),
                new AbstractMap.SimpleImmutableEntry<String, String>("\\{\\{VAST_TAG_ID\\}\\}",
                        Objects.requireNonNull(String.valueOf(ad.getVastId()))),
                new AbstractMap.SimpleImmutableEntry<String, String>("\\{\\{PST\\}\\}", "0"),
                new AbstractMap.SimpleImmutableEntry<String, String>("\\{\\{DURATION\\}\\}", "0"),
                new AbstractMap.SimpleImmutableEntry<String, String>("\\{\\{DUR\\}\\}", "0")};
        // Each placeholder regex maps to its value, with UPID empty and PST, DURATION and DUR
        // fixed at "0". Seller, spot and VAST tag ids go through String.valueOf, so a null becomes
        // the text "null". A null block uid, content category or theme makes requireNonNull throw.
        HashMap<String, String> params = new HashMap<>(11);
        for (Map.Entry<String, String> entry : editorEntry)
        {
            String key = entry.getKey();
            // A non-null result from MapPutHelper is treated as a repeated placeholder key and
            // aborts with IllegalArgumentException.
            if (MapPutHelper.putEntryValue(key, entry, params, key) != null)
                throw new IllegalArgumentException(MessageFormatter.withPrefix(key, "duplicate key: "));
        }

        // Passed as an unmodifiable view, so the URL builder cannot alter the substitutions.
        vastUrlData.setParamsForPlaceholder(Collections.unmodifiableMap(params));

        return dataAds.getUrl(vastUrlData);
    }

    @Override
    public void setVastListener(@NonNull VastAdsManager currentManager)
    {
        // Both listeners capture which paired manager (first or second) is ready at registration
        // time, so their later events are tied to that manager.
        currentManager.addAdEventListener(
                new AdEventListener(this, firstVastPlayManagerReady, secondVastPlayManagerReady, 0));
        currentManager.addAdErrorListener(
                new AdErrorListener(this, firstVastPlayManagerReady, secondVastPlayManagerReady, 1));
    }

    @Override
    public void setYandexListener(YandexAdsManager yandexAdsManager)
    {
        yandexAdsManager.addAdEventListener(new YandexAdEventListener(this));
        // Registering the Yandex listener is what marks ads as loaded, which showAds requires
        // before showing anything.
        isAdsLoaded = true;
    }

    @Override
    public void vastAdsIsPlayingNow(boolean value)
    {
        if (iZenrefenPlaying != null) iZenrefenPlaying.isVastAdsPlaying(value);
    }

    @Override
    public void vastAdsHasFinished()
    {
        // Ends the block. CLIENT_AD_BLOCK_END with the block uid is sent only when an owner is
        // set. The container is emptied both through the base-class helper and removeAllViews.
        NLog.printAdsLog(">>> ZenrefenVastManager vastAdsHasFinished()");
        if (iZenrefenPlaying != null)
        {
            NskConfiguration.sendEventWithBlockUid(TrackerEnum.CLIENT_AD_BLOCK_END, getBlockUid());
            iZenrefenPlaying.vastAdsPlayingFinish();
        }

        if (vastContainer != null)
        {
            clearAllViewsInVastContainer();
            vastContainer.removeAllViews();
        }
    }
}
