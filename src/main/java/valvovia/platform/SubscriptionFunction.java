/*
 * Maps a SubscriptionManager to whatever the static Qk.b returns for it; any other input makes the
 * cast throw ClassCastException.
 */
package valvovia.platform;

import android.telephony.SubscriptionManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.Qk;

public final class SubscriptionFunction implements FunctionWithThrowable {
    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public final Object apply(Object obj) {
        return Qk.b((SubscriptionManager) obj);
    }
}
