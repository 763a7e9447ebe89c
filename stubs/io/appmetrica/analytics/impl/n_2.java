// Stand-in for AppMetrica (io.appmetrica.analytics.impl.n_2, not served; the name is kept as its callers
// use it): a listener of activity lifecycle events.
package io.appmetrica.analytics.impl;

import android.app.Activity;

public interface n_2 {
    void a(Activity activity, m_2 event);
}
