/*
 * Defers a call for a b_2 ad and Context on an l_2 manager until run() is called; kind picks which
 * of two static l_2 methods gets the three stored values.
 */
package valvovia.dispatch;

import android.content.Context;

import com.applovin.impl.sdk.ad.b_2;
import com.applovin.impl.sdk.l_2;

public final class AdLoadTask implements Runnable {

    public final l_2 manager;
    public final b_2 ad;
    public final Context context;
    public final int kind;

    public AdLoadTask(l_2 manager, b_2 ad, Context context, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.ad = ad;
        this.context = context;
    }

    @Override
    public final void run() {
        // Kind 0 calls l_2.b; any other value, negatives included, calls l_2.a.
        switch (kind) {
            case 0: {
                l_2.b(manager, ad, context);
                break;
            }
            default: {
                l_2.a(manager, ad, context);
                break;
            }
        }
    }

}
