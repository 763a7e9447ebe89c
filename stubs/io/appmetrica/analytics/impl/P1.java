// Stand-in for AppMetrica (io.appmetrica.analytics.impl.P1, not served; the name is kept as its callers
// use it): the intent filter of the analytics service. The service is not rebuilt and listens for
// no intent, so no intent matches.
package io.appmetrica.analytics.impl;

import android.content.Intent;

public class P1 {
    public static boolean a(P1 filter, Intent intent) {
        return false;
    }

    public static boolean b(P1 filter, Intent intent) {
        return false;
    }

    public static boolean c(P1 filter, Intent intent) {
        return false;
    }
}
