/*
 * Tests an intent by calling one of three static P1 predicates with the stored filter: a for kind
 * 0, b for kind 1 and c for any other kind, and returns that result unchanged.
 */
package valvovia.platform;

import android.content.Intent;

import io.appmetrica.analytics.impl.N1;
import io.appmetrica.analytics.impl.P1;

public final class IntentMatcher implements N1 {
    public final int kind;
    public final P1 filter;

    public IntentMatcher(P1 p1, int kind) {
        this.kind = kind;
        this.filter = p1;
    }

    @Override // io.appmetrica.analytics.impl.N1
    public final boolean a(Intent intent) {
        switch (this.kind) {
            case 0:
                return P1.a(this.filter, intent);
            case 1:
                return P1.b(this.filter, intent);
            default:
                return P1.c(this.filter, intent);
        }
    }
}
