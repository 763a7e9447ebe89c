/*
 * Defers one of four calls that each need a target, three more objects and a long. Each
 * constructor fills the same fields in its own layout: a general form that takes the code, one
 * fixed to code 0 for a q4 with two lists and a callback, and one fixed to code 3 for an h2 with a
 * Context, a ViewGroup and a fullscreen observer. run() casts the untyped fields back according to
 * the code.
 */
package valvovia.dispatch4;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.h2;
import com.ironsource.q4;
import com.ironsource.q4$c;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.appbgdetection.PauseUnpauseListener;

import java.util.List;

public final class ShowRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long time;

    /**
     * The general form always puts a String in first, so it suits codes 1 and 2, whose cases read
     * first as a String; with code 0 or 3 the cast of first to List or Context would throw.
     */
    public ShowRunnable(Object target, String str, Object second, long time, Object third, int i) {
        this.type = i;
        this.target = target;
        this.first = str;
        this.second = second;
        this.time = time;
        this.third = third;
    }

    public ShowRunnable(q4 owner, long time, List list, List otherList, q4.d_2 callback) {
        this.type = 0;
        this.target = owner;
        this.time = time;
        this.first = list;
        this.second = otherList;
        this.third = callback;
    }

    public ShowRunnable(h2 h2Value, Context context, ViewGroup viewGroup, AppLovinFullscreenAdViewObserver appLovinFullscreenAdViewObserver, long time) {
        this.type = 3;
        this.target = h2Value;
        this.first = context;
        this.second = viewGroup;
        this.third = appLovinFullscreenAdViewObserver;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                q4$c.c((q4) this.target, this.time, (List) this.first, (List) this.second, (q4.d_2) this.third);
                return;
            case 1:
                AppBackgroundAwareHandler.a((AppBackgroundAwareHandler) this.target, (String) this.first, (Runnable) this.second, this.time, (PauseUnpauseListener) this.third);
                return;
            case 2:
                // Case 2 reads both first and second as Strings and third as the Runnable, so
                // second must hold a String here, unlike code 1, where second is a Runnable.
                long time = this.time;
                Runnable runnable = (Runnable) this.third;
                com.my.tracker.obfuscated.e0.o((com.my.tracker.obfuscated.e0) this.target, (String) this.first, (String) this.second, time, runnable);
                return;
            default:
                h2.g((h2) this.target, (Context) this.first, (ViewGroup) this.second, (AppLovinFullscreenAdViewObserver) this.third, this.time);
                return;
        }
    }
}
