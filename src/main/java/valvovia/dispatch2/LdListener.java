/*
 * Stores an ld.a_2 source, an int and a flag. On invoke it forwards them, together with the
 * delivered ld, to one of three bz methods chosen by kind.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.bz;
import com.yandex.mobile.ads.impl.ld;
import com.yandex.mobile.ads.impl.wr0;

public final class LdListener implements wr0.a_2 {
    public final int kind;
    public final ld.a_2 source;
    public final boolean flag;
    public final int value;

    /**
     * The parameter order is source, flag, value, kind, while the bz targets take value before
     * flag. Because of this, swapping the int and boolean arguments lands on the other constructor
     * and changes kind.
     */
    public LdListener(ld.a_2 source, boolean flag, int value, int kind) {
        this.kind = kind;
        this.source = source;
        this.flag = flag;
        this.value = value;
    }

    // Always selects the variant with kind 1.
    public LdListener(ld.a_2 source, int value, boolean flag) {
        this.kind = 1;
        this.source = source;
        this.value = value;
        this.flag = flag;
    }

    @Override // com.yandex.mobile.ads.impl.wr0.a_2
    public final void invoke(Object obj) {
        // Kind 0 routes to bz.c0 and kind 1 routes to bz.x. Any other kind routes to bz.b0.
        switch (this.kind){
            case 0:
                bz.c0(this.source, this.value, this.flag, (ld) obj);
                break;
            case 1:
                bz.x(this.source, this.value, this.flag, (ld) obj);
                break;
            default:
                bz.b0(this.source, this.value, this.flag, (ld) obj);
        }
    }
}
