// Stand-in for AppMetrica Push (io.appmetrica.analytics.push.AppMetricaPush): the push service is
// not rebuilt; activation is accepted and no push tokens are held.
package io.appmetrica.analytics.push;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class AppMetricaPush {

    private AppMetricaPush() {
    }

    public static void activate(Context context) {
    }

    public static Map<String, String> getTokens() {
        return Collections.emptyMap();
    }
}
