/*
 * Static change, start and stop notification hooks, each with an empty body, so calling them has
 * no effect.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.e70;

public abstract class ChangeHandlers {
    public static void notifyChanged(e70 source, boolean changed) {
    }

    public static void notifyStarted(e70 source) {
    }

    public static void notifyStopped(e70 source) {
    }
}
