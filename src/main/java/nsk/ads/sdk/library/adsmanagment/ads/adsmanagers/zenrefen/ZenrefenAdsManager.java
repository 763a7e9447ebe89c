/*
 * Owns one ZenreFenVastManager created for AdType.PAUSE_ROLL and relays between it and the
 * iVastPlaying listener from BaseAds. Loading of the first ad waits for an EPG update, successful
 * or failed, and is posted to the main thread. The object unregisters from the EPG downloader once
 * loading starts or the ads close. Manager callbacks update isAdsPlaying and isNeedSentCloseAd and
 * are forwarded upward, while several flow entry points delegate to AdsFlowHelper.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.zenrefen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IPauserollPlaying;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseAds;
import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.EpgData;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.net.interfaces.IEpgUpdater;

import valvovia.vastplaying.AdsFlowHelper;

import okhttp3.Call;

public final class ZenrefenAdsManager extends BaseAds implements IPauserollPlaying, IEpgUpdater
{
    /**
     * Ensures the first load is posted only once, even if several EPG callbacks arrive.
     */
    private boolean isZenrefenAdsLoadStarted = false;
    private ZenreFenVastManager zenrefenManager;

    public ZenrefenAdsManager(@NonNull Context context, @NonNull RelativeLayout vastViewContainer,
                               @NonNull YandexViews yandexViews)
    {
        super(context);
        createAdsManager(vastViewContainer, yandexViews);
    }

    private void loadFirstAdsFromHandler()
    {
        zenrefenManager.loadFirstAds(false);
    }

    /**
     * Creates the main-looper handler and runnable lazily and reuses them. After posting the load,
     * it stops listening for EPG updates because they are no longer needed to start loading.
     */
    private void loadFirstAdsWithHandler()
    {
        if (!isZenrefenAdsLoadStarted)
        {
            isZenrefenAdsLoadStarted = true;

            if (handlerAdLoad == null) handlerAdLoad = new Handler(Looper.getMainLooper());
            if (runnableAdLoad == null) runnableAdLoad = this::loadFirstAdsFromHandler;

            handlerAdLoad.post(runnableAdLoad);
            NskConfiguration.epgDownloader.removeEpgUpdaterInterface(this);
        }
    }

    @Override
    public void onEpgUpdateSuccess(EpgData epgData)
    {
        NLog.printAdsLog("### EPG data for ZenrefenAdsManager updated, time = " +
                System.currentTimeMillis() + ", EPG = " + epgData);
        loadFirstAdsWithHandler();
    }

    @Override
    public void onEpgUpdateError(String message)
    {
        NLog.printAdsLog("### EPG data NOT updated!!! Message = " + message);
        // A failed EPG update still starts the first load, so ads do not depend on EPG data
        // arriving.
        loadFirstAdsWithHandler();
    }

    @Override
    public void onEpgUpdateError(Call call, String message) { onEpgUpdateError(message); }

    @Override
    public final void zenrefenVideoReadyToPlay()
    {
        AdsFlowHelper.runZenrefenVideoReady(this);
    }

    @Override
    public final void vastAdsPlayingFinish(boolean needSentCloseAd)
    {
        AdsFlowHelper.runVastAdsPlayingFinish(this, needSentCloseAd);
    }

    @Override
    public final void prerollVideoStarted(AdType adType)
    {
        AdsFlowHelper.runPrerollVideoStarted(this, adType);
    }

    @Override
    public void adBlockFailure(AdType adType)
    {
        iVastPlaying.adBlockFailure(adType);
    }

    @Override
    public void closeVastAds()
    {
        // Does nothing unless ads are playing. Otherwise it stops the manager and sets VAST ads
        // allowed again so a later block can play.
        if (!isAdsPlaying) return;

        isAdsPlaying = false;
        if (zenrefenManager != null)
        {
            zenrefenManager.stopAds();
            zenrefenManager.setVastAdsIsNowAllow(true);
        }

        NskConfiguration.epgDownloader.removeEpgUpdaterInterface(this);
    }

    @Override
    public void createAdsManager(RelativeLayout vastContainer, YandexViews yandexViews)
    {
        // Each call replaces the manager; the constructor calls it once so the other methods have
        // a manager to use.
        zenrefenManager = new ZenreFenVastManager(context, this, vastContainer,
                AdType.PAUSE_ROLL, yandexViews);
    }

    public void showAds() {}

    @Override
    public void pauseAds(boolean needCallListener)
    {
        zenrefenManager.requestPauseVastManager(needCallListener);
    }

    public void dropShowAds() {}

    @Override
    public final void forceCloseAds() { AdsFlowHelper.runForceCloseAds(this); }

    @Override
    public void forceCloseAds(boolean sentCloseAd)
    {
        // When ads are playing, a close event is requested and playback stops. Otherwise the
        // caller's sentCloseAd decides whether one is sent later. Both paths unregister from EPG
        // updates.
        if (isAdsPlaying)
        {
            isNeedSentCloseAd = true;
            isAdsPlaying = false;
            if (zenrefenManager != null) zenrefenManager.stopAds();
        }
        else isNeedSentCloseAd = sentCloseAd;

        NskConfiguration.epgDownloader.removeEpgUpdaterInterface(this);
    }

    @Override
    public void resumeAds(boolean needCLLResume)
    {
        zenrefenManager.requestResumeVastManager(needCLLResume);
    }

    @Override
    public void prepareDataAds(final DataAds dataAds)
    {
        zenrefenManager.initializationAds(dataAds);
    }

    @Override
    public final void isBlockPlaying(boolean blockPlaying)
    {
        AdsFlowHelper.runIsBlockPlaying(this, blockPlaying);
    }

    @Override
    public void onVastAdReadyToPlay()
    {
        iVastPlaying.zenrefenVideoReadyToPlay();
    }

    @Override
    public void isVastAdsPlaying(boolean value)
    {
        // The close flag is the inverse of playing: true sets it false, while false sets it true
        // so the next finish reports a close.
        isAdsPlaying = value;
        isNeedSentCloseAd =!value;

        if (iVastPlaying != null) iVastPlaying.isVastAdsPlaying(value);
    }

    @Override
    public void adListEnded(AdType adType) { iVastPlaying.adListEnded(AdType.PAUSE_ROLL); }

    @Override
    public void setIsBlockPlaying(boolean value)
    {
        if (zenrefenManager != null) zenrefenManager.setIsBlockPlaying(value);
    }

    public void loadAds(int size, int adsCountAllow) {}

    @Override
    public final void bravivioVideoReadyToPlay()
    {
        AdsFlowHelper.runBravivioVideoReady(this);
    }

    @Override
    public void vastAdsPlayingFinish()
    {
        // Disables and destroys the manager's ads and blocks further VAST playback. Only then is
        // the listener told, with the close flag last set by isVastAdsPlaying or forceCloseAds.
        if (zenrefenManager != null)
        {
            zenrefenManager.disableAllowPlayAds();
            zenrefenManager.destroyAds();
            zenrefenManager.setVastAdsIsNowAllow(false);
        }

        if (iVastPlaying != null) iVastPlaying.vastAdsPlayingFinish(isNeedSentCloseAd);
    }

    @Override
    public void notAvailableOnDownloadingAds()
    {
        if (iVastPlaying != null) iVastPlaying.notAvailableOnDownloadingAds();
    }
}
