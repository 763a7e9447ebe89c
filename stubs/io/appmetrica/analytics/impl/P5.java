// Stand-in for AppMetrica (io.appmetrica.analytics.impl.P5, not served; the name is kept as its callers
// use it): a receiver of activity lifecycle events. The analytics service is not rebuilt: the
// events are dropped.
package io.appmetrica.analytics.impl;

import android.app.Activity;

public class P5 {
    public static void a(P5 receiver, Activity activity, m_2 event) {
    }
}
