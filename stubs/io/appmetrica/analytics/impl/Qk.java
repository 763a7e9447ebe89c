// Stand-in for AppMetrica (io.appmetrica.analytics.impl.Qk, not served; the name is kept as its callers
// use it): reads the SIM subscriptions for the analytics service. The service is not rebuilt and
// collects nothing, so there is no result.
package io.appmetrica.analytics.impl;

import android.telephony.SubscriptionManager;

public final class Qk {
    private Qk() {
    }

    public static Object b(SubscriptionManager subscriptionManager) {
        return null;
    }
}
