/*
 * Calls b(null) on the second d40 and a(null) on the first, skipping whichever is null, and does
 * nothing when both are the same object; isDisposed always reports false.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.d40;

public abstract class ListenerSwapper {
    public static boolean isDisposed(d40 d40Var) {
        return false;
    }

    public static void swapListener(d40 d40Var, d40 d40Var2) {
        if (d40Var == d40Var2) {
            return;
        }
        if (d40Var2 != null) {
            d40Var2.b(null);
        }
        if (d40Var != null) {
            d40Var.a(null);
        }
    }
}
