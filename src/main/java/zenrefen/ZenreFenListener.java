package zenrefen;

import dat.sdk.library.configurator.data.ExtendedEventParams;
import dat.sdk.library.configurator.enums.TrackerEnum;

import ads.configurator.AdsConfigurator;

import ads.player.PrerollCallbacks;

public final class ZenreFenListener implements PrerollCallbacks {
    public final ZenreFenController controller;

    public ZenreFenListener(ZenreFenController prc) {
        this.controller = prc;
    }

    @Override
    public void onAdSkipped() {
        controller.onAdProgress();
    }

    @Override
    public void onCreativeStart() {
        controller.onAdProgress();
    }

    @Override
    public void onAdPlay(long seconds) {
        controller.onAdProgress();
    }

    @Override
    public void onVideoAdPaused() {
        controller.onAdProgress();
    }

    /**
     * A finished ad tears down the controller and reports the release, unlike the else branch of
     * onBlockCompleted.
     */
    @Override
    public void onCreativeEnd() {
        controller.dropValues();
        controller.destroyManagers();
        controller.onPlaybackError();
        controller.destroyVastLoaders();
        if(controller.adsEventListener != null) controller.adsEventListener.onShowStateChanged(false);
    }

    @Override
    public void onAdError() {
        // Errors raised before the controller is prepared are ignored.
        if (controller.isPrepared()) {
            controller.dropValues();
            controller.destroyManagers();
            controller.onPlaybackError();
            controller.destroyVastLoaders();
            if(controller.adsEventListener != null) controller.adsEventListener.onShowStateChanged(false);
        }
    }

    @Override
    public void onBlockCompleted() {

        // The block-start and content-end events fire only on the first completion, because the
        // flag is cleared here.
        if (controller.getFirstLoaderIdle().get()) {
            controller.getFirstLoaderIdle().set(false);
            AdsConfigurator.sendEvent(TrackerEnum.CLIENT_AD_BLOCK_START, (ExtendedEventParams) null);
            if(controller.adsEventListener != null) controller.adsEventListener.onShowStateChanged(true);
            AdsConfigurator.sendEvent(TrackerEnum.CONTENT_END, (ExtendedEventParams) null);
        }

        // shouldResume is cleared by ZenreFenAdView.stop. While it is set, readiness is reset,
        // the spot advances and loading retries while attempts remain: attemptCount 2 drops to 1
        // and loads again, while 1 drops to 0 and does not.
        if (controller.getShouldResume()) {
            controller.setAdsStarted(true);
            controller.setPrepared(false);
            controller.setVastReady(false);
            controller.setSpotId(controller.getSpotId() + 1);
            controller.setAttemptCount(controller.getAttemptCount() - 1);
            if(controller.getAttemptCount() > 0) controller.attemptLoadAdsAfterShow();

            controller.resumeAds(true);
        } else {
            // Tears down without reporting the release.
            controller.dropValues();
            controller.destroyManagers();
            controller.onPlaybackError();
            controller.destroyVastLoaders();
        }

    }
}
