/*
 * Pause-roll ad view that builds one ZenreFenController for AdType.PAUSE_ROLL and relays playback
 * state to the inherited listener. Controller callbacks arrive through AdsEventListener, and
 * scheduleRunnable posts the first ad load onto the main thread.
 */
package zenrefen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import dat.sdk.library.configurator.enums.AdType;

import ads.events.AdsEventListener;

import ads.vast.AdBlockState;

import ads.config.AdsConfig;

public final class ZenreFenAdView extends AdBlockState implements AdsEventListener {

    public final ZenreFenController controller;

    /**
     * One-shot request flag, consumed and cleared by scheduleRunnable.
     */
    public boolean scheduled = false;

    public ZenreFenAdView(@NonNull final Context context, @NonNull final RelativeLayout videoLayout,
                           AdsConfig config) {
        super(context);
        this.controller = new ZenreFenController(context, this, videoLayout, AdType.PAUSE_ROLL, config);
    }

    @Override
    public void onShowStateChanged(boolean value) {
        // isAdsPlaying and isAllowed are always set as opposites.
        isAdsPlaying = value;
        isAllowed = !value;
        if (listener != null) {
            listener.onAdsPlayingChanged(value);
        }
    }

    @Override
    public void stop() {
        if (controller != null) {
            // Blocks further ads and clears shouldResume, so the next onBlockCompleted tears down
            // instead of continuing.
            controller.setAllowPlayAds(false);
            controller.destroyVastLoaders();
            controller.setShouldResume(false);
        }
        // Reports isAllowed, which stop itself leaves unchanged.
        if (listener != null) {
            listener.onAdsVisibilityChanged(isAllowed);
        }
    }

    @Override
    public void onAdEnded(AdType adType) {
        listener.onAdVideoEnded(adType);
    }

    @Override
    public void onAdStarted(AdType adType) {
        // Always reports PAUSE_ROLL, whatever type is passed in.
        listener.onAdVideoStarted(AdType.PAUSE_ROLL);
    }

    /**
     * Does nothing unless scheduled is set, and clearing it first means repeated calls post at
     * most one load per request; the main-looper handler and the runnable calling
     * controller.loadFirstAds are created here only if still null and are then reused.
     */
    public void scheduleRunnable() {
        if (scheduled) {
            scheduled = false;
            if (handler == null) handler = new Handler(Looper.getMainLooper());
            if (pendingRunnable == null) pendingRunnable = controller::loadFirstAds;
            handler.post(pendingRunnable);
        }
    }

}
