// Stand-in for AppMetrica (io.appmetrica.analytics.impl.N1, not served; the name is kept as its callers
// use it): a test on an Intent.
package io.appmetrica.analytics.impl;

import android.content.Intent;

public interface N1 {
    boolean a(Intent intent);
}
