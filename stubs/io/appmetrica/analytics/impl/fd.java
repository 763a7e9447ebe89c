// Stand-in for AppMetrica (io.appmetrica.analytics.impl.fd, not served; the name is kept as its callers
// use it): passes service intents to a module observer. The analytics service is not rebuilt: the
// intents are dropped.
package io.appmetrica.analytics.impl;

import android.content.Intent;

import io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceLifecycleObserver;

public final class fd {
    private fd() {
    }

    public static void a(ModuleServiceLifecycleObserver observer, Intent intent) {
    }

    public static void b(ModuleServiceLifecycleObserver observer, Intent intent) {
    }
}
