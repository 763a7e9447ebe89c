/*
 * Relays an activity event to a stored target whose type depends on kind: Ak's a for 0, Ak's b for
 * 1, and the static P5.a for any other kind.
 */
package valvovia.platform;

import android.app.Activity;

import io.appmetrica.analytics.impl.Ak;
import io.appmetrica.analytics.impl.P5;
import io.appmetrica.analytics.impl.m_2;
import io.appmetrica.analytics.impl.n_2;

public final class ActivityListener implements n_2 {
    public final int kind;
    public final Object target;

    public ActivityListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // io.appmetrica.analytics.impl.n_2
    public final void a(Activity activity, m_2 event) {
        switch (this.kind) {
            case 0:
                ((Ak) this.target).a(activity, event);
                return;
            case 1:
                ((Ak) this.target).b(activity, event);
                return;
            // For this branch the target must be a P5, or the cast throws ClassCastException.
            default:
                P5.a((P5) this.target, activity, event);
                return;
        }
    }
}
