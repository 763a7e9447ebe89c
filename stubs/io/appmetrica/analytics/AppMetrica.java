// Stand-in for AppMetrica (io.appmetrica.analytics.AppMetrica): the analytics service is not rebuilt;
// events are accepted and dropped, and startup parameters are answered with a request error.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.Map;

public final class AppMetrica {

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName, Map<String, ?> attributes) {
    }

    public static void reportEvent(String eventName, String jsonValue) {
    }

    public static void reportAdRevenue(AdRevenue adRevenue) {
    }

    /**
     * No startup parameters are served here, so the callback gets the request error.
     */
    public static void requestStartupParams(Context context, StartupParamsCallback callback, List<String> params) {
        callback.onRequestError(StartupParamsCallback.Reason.UNKNOWN, null);
    }
}
