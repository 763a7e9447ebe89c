/*
 * Accepts an il.f_2 event and does nothing with it, null included.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.il;

public abstract class NoopEventSink {
    public static void consumeEvent(il.f_2 f_2Var) {
    }
}
