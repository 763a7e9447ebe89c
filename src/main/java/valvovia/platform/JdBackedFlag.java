/*
 * Reports a boolean by returning the static Jd.b() result, keeping no state.
 */
package valvovia.platform;

import io.appmetrica.analytics.impl.J8;
import io.appmetrica.analytics.impl.Jd;

public final class JdBackedFlag implements J8 {
    @Override // io.appmetrica.analytics.impl.J8
    public final boolean b() {
        return Jd.b();
    }
}
