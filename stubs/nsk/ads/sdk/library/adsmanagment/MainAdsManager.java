// Stand-in for the NSK ad SDK (not served): the SDK's top manager. It holds the managers of each kind of ad
// block, the app's listener and the playback flags that its callbacks read and write through the static
// accessors. The ad network is not rebuilt, so no block ever gets an ad.
package nsk.ads.sdk.library.adsmanagment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseAds;
import nsk.ads.sdk.library.configurator.enums.AdType;

public class MainAdsManager {
    /** What the app hears about the ad blocks. */
    public interface AdsListener {
        void adBlockFailure(AdType adType);

        void adListEnded(AdType adType);

        void adsVideoPlaying(boolean playing, AdType adType);

        void onBravivioBlockPlaying(boolean playing);

        void onZenreFenBlockPlaying(boolean playing);

        void onBravivioVideoReady();

        void onZenrefenVideoReady();
    }

    /** Receives the stream manifest and position whenever the timeline changes. */
    public interface PlayerManifestListener {
        void deliverManifest(Object manifest, long position);
    }

    private final MidrollAdsManager bravivioAdsManager;
    private final BaseAds zenrefenAdsManager;
    private final AdsListener adsListener;
    private final PlayerManifestListener playerManifestListener;
    private WeakReference<Activity> initialActivityRef = new WeakReference<>(null);
    private Handler heartbeatHandler;
    private boolean isFinalContentEndSent;
    private boolean isBravivioBlockPlaying;
    private boolean isZenrefenBlockPlaying;
    private boolean isZenrefenPlaying;
    private boolean isBravivioPlaying;
    private boolean isPaused;
    private int adsState;
    private int playbackState;

    public MainAdsManager(MidrollAdsManager bravivioAdsManager, BaseAds zenrefenAdsManager, AdsListener adsListener,
                          PlayerManifestListener playerManifestListener) {
        this.bravivioAdsManager = bravivioAdsManager;
        this.zenrefenAdsManager = zenrefenAdsManager;
        this.adsListener = adsListener;
        this.playerManifestListener = playerManifestListener;
    }

    /** Pauses the managers' ads when paused is true, resumes them when it is false. */
    public void requestPauseAds(boolean paused) {
        isPaused = paused;
        if (paused) {
            bravivioAdsManager.pauseAds(true);
            zenrefenAdsManager.pauseAds(true);
        } else {
            bravivioAdsManager.resumeAds(true);
            zenrefenAdsManager.resumeAds(true);
        }
    }

    public void initHeartbeat() {
        if (heartbeatHandler == null) heartbeatHandler = new Handler(Looper.getMainLooper());
    }

    public void removeHeartbeatHandler() {
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
            heartbeatHandler = null;
        }
    }

    public void onPlaybackStateChangedEx(int state) {
        playbackState = state;
    }

    public static AdsListener getAdsListener(MainAdsManager manager) {
        return manager.adsListener;
    }

    public static PlayerManifestListener getPlayerManifestListener(MainAdsManager manager) {
        return manager.playerManifestListener;
    }

    public static WeakReference<Activity> getInitialActivityRef(MainAdsManager manager) {
        return manager.initialActivityRef;
    }

    public static void setInitialActivityRef(MainAdsManager manager, WeakReference<Activity> ref) {
        manager.initialActivityRef = ref;
    }

    public static boolean isFinalContentEndSent(MainAdsManager manager) {
        return manager.isFinalContentEndSent;
    }

    public static void setFinalContentEndSent(MainAdsManager manager, boolean value) {
        manager.isFinalContentEndSent = value;
    }

    public static MidrollAdsManager getBravivioAdsManager(MainAdsManager manager) {
        return manager.bravivioAdsManager;
    }

    public static BaseAds getZenrefenAdsManager(MainAdsManager manager) {
        return manager.zenrefenAdsManager;
    }

    public static void setAdsState(MainAdsManager manager, int state) {
        manager.adsState = state;
    }

    public static boolean isBravivioBlockPlaying(MainAdsManager manager) {
        return manager.isBravivioBlockPlaying;
    }

    public static void setBravivioBlockPlaying(MainAdsManager manager, boolean value) {
        manager.isBravivioBlockPlaying = value;
    }

    public static boolean isZenrefenBlockPlaying(MainAdsManager manager) {
        return manager.isZenrefenBlockPlaying;
    }

    public static void setZenrefenBlockPlaying(MainAdsManager manager, boolean value) {
        manager.isZenrefenBlockPlaying = value;
    }

    public static void setZenrefenPlaying(MainAdsManager manager, boolean value) {
        manager.isZenrefenPlaying = value;
    }

    /** A mid-roll may start while mid-rolls are allowed and no pause-roll plays. */
    public static boolean canStartBravivio(MainAdsManager manager) {
        return manager.bravivioAdsManager.isAllowStartMidrolls() && !manager.isZenrefenPlaying;
    }

    public static void beforeBravivioStart(MainAdsManager manager) {
        manager.bravivioAdsManager.setIsAllowStartMidrolls(false);
    }

    public static void onBravivioStart(MainAdsManager manager) {
        manager.isBravivioPlaying = true;
    }

    public static void onZenrefenFinished(MainAdsManager manager) {
        manager.isZenrefenPlaying = false;
    }
}
