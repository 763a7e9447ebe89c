/*
 * Captures an ld.a_2 source, a gc0 and a qy so that, when a listener callback later delivers an
 * ld, one of two static bz methods receives all four values.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.gc0;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.qy;
import com.yandex.mobile.ads.impl.wr0;

public final class LdEventListener implements wr0.a_2 {
    public final int kind;
    public final ld.a_2 source;
    public final gc0 rate;
    public final qy extra;

    public LdEventListener(ld.a_2 source, gc0 rate, qy extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.rate = rate;
        this.extra = extra;
    }

    @Override // com.yandex.mobile.ads.impl.wr0.a_2
    public final void invoke(Object obj) {
        // Kind 0 chooses bz.k, and every other value, negative ones included, chooses bz.o. The
        // delivered object must be an ld, or the cast throws.
        switch (this.kind){
            case 0:
                bz.k(this.source, this.rate, this.extra, (ld) obj);
                break;
            default:
                bz.o(this.source, this.rate, this.extra, (ld) obj);
        }
    }
}
