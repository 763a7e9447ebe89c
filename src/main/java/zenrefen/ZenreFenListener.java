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
    public void onSkipClicked() {
        controller.onAdProgress();
    }

    @Override
    public void onVideoAdDisplayed() {
        controller.onAdProgress();
    }

    @Override
    public void onVideoAdPlaying() {
        controller.onAdProgress();
    }

    @Override
    public void onVideoAdPaused() {
        controller.onAdProgress();
    }

    /**
     * A finished ad tears down the controller and reports the release, unlike the else branch of
     * onAllAdsCompleted.
     */
    @Override
    public void onVideoAdFinished() {
        controller.dropValues();
        controller.destroyManagers();
        controller.onPlaybackError();
        controller.destroyVastLoaders();
        if(controller.adsEventListener != null) controller.adsEventListener.onAdsReleased();
    }

    @Override
    public void onError() {
        // Errors raised before the controller is prepared are ignored.
        if (controller.isPrepared) {
            controller.dropValues();
            controller.destroyManagers();
            controller.onPlaybackError();
            controller.destroyVastLoaders();
            if(controller.adsEventListener != null) controller.adsEventListener.onAdsReleased();
        }
    }

    @Override
    public void onAllAdsCompleted() {

        // The block-start and content-end events fire only on the first completion, because the
        // flag is cleared here.
        if (controller.firstLoaderIdle.get()) {
            controller.firstLoaderIdle.set(false);
            AdsConfigurator.sendEvent(TrackerEnum.CLIENT_AD_BLOCK_START, (ExtendedEventParams) null);
            if(controller.adsEventListener != null) controller.adsEventListener.onAdBlockStart(true);
            AdsConfigurator.sendEvent(TrackerEnum.CONTENT_END, (ExtendedEventParams) null);
        }

        // shouldResume is cleared by ZenreFenAdView.stop. While it is set, readiness is reset,
        // the spot advances and loading retries while attempts remain: attemptCount 2 drops to 1
        // and loads again, while 1 drops to 0 and does not.
        if (controller.shouldResume) {
            controller.isAdsStarted = true;
            controller.isPrepared = false;
            controller.isVastReady = false;
            controller.spotId += 1;
            controller.attemptCount--;
            if(controller.attemptCount > 0) controller.attemptLoadAdsAfterShow();

            controller.completeAdBlock(true);
        } else {
            // Tears down without calling onAdsReleased.
            controller.dropValues();
            controller.destroyManagers();
            controller.onPlaybackError();
            controller.destroyVastLoaders();
        }

    }
}
