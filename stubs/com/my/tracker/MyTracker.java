package com.my.tracker;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the myTracker analytics SDK (not served): keeps the tracker's params, config and SDK
 * key; events go nowhere.
 */
public final class MyTracker {
    private static final MyTrackerParams TRACKER_PARAMS = new MyTrackerParams();
    private static final MyTrackerConfig TRACKER_CONFIG = new MyTrackerConfig();
    private static String sdkKey;

    private MyTracker() {
    }

    public static MyTrackerParams getTrackerParams() {
        return TRACKER_PARAMS;
    }

    public static MyTrackerConfig getTrackerConfig() {
        return TRACKER_CONFIG;
    }

    public static void initTracker(String key, Application application) {
        sdkKey = key;
    }

    public static void trackLaunchManually(Activity activity) {
    }

    public static void trackLoginEvent(String userId, String vkConnectId) {
    }

    public interface AttributionListener {

    }
}
