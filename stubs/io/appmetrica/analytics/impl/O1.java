// Stand-in for AppMetrica (io.appmetrica.analytics.impl.O1, not served; the name is kept as its callers
// use it): a handler of the intents the analytics service receives.
package io.appmetrica.analytics.impl;

import android.content.Intent;

public interface O1 {
    void a(Intent intent);
}
