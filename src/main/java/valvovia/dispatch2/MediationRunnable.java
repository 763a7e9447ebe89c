/*
 * A runnable that captures every argument of the static lz0.b call in its constructor and makes
 * that single call when run, so the call can be queued and performed later with the same values.
 */
package valvovia.dispatch2;

import android.content.Context;

import com.yandex.mobile.ads.impl.dl;
import com.yandex.mobile.ads.impl.hz0;
import com.yandex.mobile.ads.impl.lz0;
import com.yandex.mobile.ads.impl.px0;

import java.util.HashMap;

public final class MediationRunnable implements Runnable {
    public MediationRunnable(com.monetization.ads.mediation.base.a_2 adapter, Context context, HashMap params, hz0 settings, lz0 loader, px0 source, lz0.a_2 callback, dl config, long timeout) {
        this.adapter = adapter;
        this.context = context;
        this.params = params;
        this.settings = settings;
        this.loader = loader;
        this.source = source;
        this.callback = callback;
        this.config = config;
        this.timeout = timeout;
    }

    public final com.monetization.ads.mediation.base.a_2 adapter;
    public final lz0.a_2 callback;
    public final Context context;
    public final dl config;
    public final lz0 loader;
    public final HashMap params;
    public final px0 source;
    public final hz0 settings;
    /**
     * timeout is a primitive and is held by value. The other fields hold references, so changes
     * made to those objects before run, such as entries put into params, are seen by the call.
     */
    public final long timeout;

    @Override
    public final void run() {
        dl config = this.config;
        long timeout = this.timeout;
        // Arguments reach lz0.b in constructor order. Nothing is returned or kept.
        lz0.b(this.adapter, this.context, this.params, this.settings, this.loader, this.source, this.callback, config, timeout);
    }
}
