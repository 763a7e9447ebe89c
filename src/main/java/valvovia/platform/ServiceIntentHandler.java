/*
 * Handles an intent by passing it, with a lifecycle observer fixed at construction, to one of two
 * static fd methods: fd.a when kind is 0 and fd.b otherwise.
 */
package valvovia.platform;

import android.content.Intent;

import io.appmetrica.analytics.impl.O1;
import io.appmetrica.analytics.impl.fd;
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceLifecycleObserver;

public final class ServiceIntentHandler implements O1 {
    /**
     * Only 0 is singled out; any other value, negatives included, selects fd.b.
     */
    public final int kind;
    public final ModuleServiceLifecycleObserver observer;

    public ServiceIntentHandler(ModuleServiceLifecycleObserver moduleServiceLifecycleObserver, int kind) {
        this.kind = kind;
        this.observer = moduleServiceLifecycleObserver;
    }

    @Override // io.appmetrica.analytics.impl.O1
    public final void a(Intent intent) {
        switch (this.kind) {
            case 0:
                fd.a(this.observer, intent);
                return;
            default:
                fd.b(this.observer, intent);
                return;
        }
    }
}
