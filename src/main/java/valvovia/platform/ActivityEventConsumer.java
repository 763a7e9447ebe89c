/*
 * Forwards each consumed value, cast to nc, together with a fixed activity, to one of two methods
 * on an Ak instance: b when kind is 0, and a for any other kind.
 */
package valvovia.platform;

import android.app.Activity;

import io.appmetrica.analytics.impl.Ak;
import io.appmetrica.analytics.impl.Sd;
import io.appmetrica.analytics.impl.nc;

public final class ActivityEventConsumer implements Sd {
    public final int kind;
    public final Ak manager;
    public final Activity activity;

    public ActivityEventConsumer(Ak ak, Activity activity, int kind) {
        this.kind = kind;
        this.manager = ak;
        this.activity = activity;
    }

    @Override // io.appmetrica.analytics.impl.Sd
    public final void consume(Object obj) {
        switch (this.kind) {
            case 0:
                this.manager.b(this.activity, (nc) obj);
                return;
            default:
                this.manager.a(this.activity, (nc) obj);
                return;
        }
    }
}
