/*
 * Lets one activity at a time drive the ads manager. The first activity created or started while
 * none is held is kept in a weak reference on MainAdsManager. When that activity pauses,
 * CONTENT_END is sent once and ads are paused; when it resumes, that event is re-armed, ads are
 * unpaused and the heartbeat is restarted; when it stops, the heartbeat is removed and the
 * reference dropped. While one activity is tracked, other activities only produce log lines.
 */
package valvovia.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import nsk.ads.sdk.library.adsmanagment.MainAdsManager;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

public final class AdsActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MainAdsManager adsManager;

    public AdsActivityCallbacks(MainAdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        NLog.printConfLog("onActivityCreated NSK SDK");
        // Storing only when get() is null means later activities are ignored until the tracked one
        // stops. The same check in onActivityStarted picks up an activity that restarts without a
        // new create.
        if (MainAdsManager.getInitialActivityRef(this.adsManager).get() == null) {
            MainAdsManager.setInitialActivityRef(this.adsManager, new WeakReference(activity));
            NLog.printConfLog("WeakRefToInitialActivity saved! " + MainAdsManager.getInitialActivityRef(this.adsManager).get());
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        NLog.printConfLog("onActivityDestroyed NSK SDK");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        NLog.printConfLog("onActivityPaused NSK SDK");
        // This is an identity check, so only the tracked instance matches, and after the reference
        // is cleared no activity does.
        if (activity == MainAdsManager.getInitialActivityRef(this.adsManager).get()) {
            NLog.printConfLog("isFinalContendEndSend = " + MainAdsManager.isFinalContentEndSent(this.adsManager) + ", " + activity);
            // CONTENT_END goes out once per pause-resume cycle: a second pause with no resume in
            // between sends nothing, and the next resume of the tracked activity resets the flag.
            if (!MainAdsManager.isFinalContentEndSent(this.adsManager)) {
                MainAdsManager.setFinalContentEndSent(this.adsManager, true);
                NskConfiguration.sendEvent(TrackerEnum.CONTENT_END, null);
            }
            this.adsManager.requestPauseAds(true);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        NLog.printConfLog("onActivityResumed NSK SDK " + activity);
        if (activity == MainAdsManager.getInitialActivityRef(this.adsManager).get()) {
            MainAdsManager.setFinalContentEndSent(this.adsManager, false);
            this.adsManager.requestPauseAds(false);
            // Removal comes first, so each resume of the tracked activity ends with a newly
            // initialised heartbeat.
            this.adsManager.removeHeartbeatHandler();
            this.adsManager.initHeartbeat();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        NLog.printConfLog("onActivityStarted NSK SDK");
        if (MainAdsManager.getInitialActivityRef(this.adsManager).get() == null) {
            MainAdsManager.setInitialActivityRef(this.adsManager, new WeakReference(activity));
            NLog.printConfLog("WeakRefToInitialActivity saved! " + MainAdsManager.getInitialActivityRef(this.adsManager).get());
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        NLog.printConfLog("onActivityStopped NSK SDK");
        if (activity == MainAdsManager.getInitialActivityRef(this.adsManager).get()) {
            NLog.printConfLog("onActivityStopped NSK SDK, removeHeartbeatHandler() " + activity);
            this.adsManager.removeHeartbeatHandler();
            // Clearing ends tracking, and the next activity created or started, this one included,
            // becomes the tracked one.
            MainAdsManager.getInitialActivityRef(this.adsManager).clear();
        }
    }
}
