/*
 * A runnable that holds five operands as Objects plus an int index, and whose run casts them and
 * hands them to one of three calls chosen by mode. The casts happen only inside run, so the
 * constructor accepts any objects, and a type mismatch surfaces as ClassCastException when the
 * runnable executes.
 */
package valvovia.dispatch2;

import android.content.Context;

import com.my.target.ab;
import com.yandex.mobile.ads.impl.aq1;
import com.yandex.mobile.ads.impl.ba1;
import com.yandex.mobile.ads.impl.e61;
import com.yandex.mobile.ads.impl.v7;
import com.yandex.mobile.ads.impl.y91;

import java.util.List;
import java.util.Map;

public final class ParamRunnable implements Runnable {
    public final int mode;

    public ParamRunnable(Object target, Object items, Object properties, Object extra, int index, Object context, int mode) {
        this.mode = mode;
        this.target = target;
        this.items = items;
        this.properties = properties;
        this.extra = extra;
        this.index = index;
        this.context = context;
    }

    /**
     * Holds an e61 in mode 0 and an Android Context in every other mode.
     */
    public final Object context;
    public final Object extra;
    public final int index;
    /**
     * The expected type changes with mode: a y91 for mode 0, otherwise a List. properties likewise
     * goes from ba1 to a Map.
     */
    public final Object items;
    public final Object properties;
    public final Object target;

    @Override
    public final void run() {
        // Mode 0 calls the static e61.e. Mode 1 and every other value call a on the ab target,
        // differing only in whether extra is cast to o_2 or h0, which selects between two
        // overloads of a.
        switch (this.mode) {
            case 0: {
                int index = this.index;
                e61 handler = (e61) this.context;
                // The index goes in before the e61 handler, which is passed last.
                e61.e(
                    (v7) this.target,
                    (y91) this.items,
                    (ba1) this.properties,
                    (aq1) this.extra,
                    index,
                    handler
                );
                return;
            }
            case 1: {
                int index = this.index;
                Context context = (Context) this.context;
                ((ab) this.target).a((List) this.items, (Map) this.properties, (com.my.target.o_2) this.extra, index, context);
                return;
            }
            default: {
                int index = this.index;
                Context context = (Context) this.context;
                ((ab) this.target).a((List) this.items, (Map) this.properties, (com.my.target.h0) this.extra, index, context);
                return;
            }
        }
    }
}
