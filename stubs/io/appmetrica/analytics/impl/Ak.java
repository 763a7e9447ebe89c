// Stand-in for AppMetrica (io.appmetrica.analytics.impl.Ak, not served; the name is kept as its callers
// use it): the activity tracker of the analytics service. The service is not rebuilt: the events
// it is given are dropped.
package io.appmetrica.analytics.impl;

import android.app.Activity;

public class Ak {
    public void a(Activity activity, nc event) {
    }

    public void b(Activity activity, nc event) {
    }

    public void a(Activity activity, m_2 event) {
    }

    public void b(Activity activity, m_2 event) {
    }
}
