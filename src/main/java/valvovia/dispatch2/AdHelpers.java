/*
 * Static ad hooks: the start and stop hooks have empty bodies, and resolveAdState ignores all
 * three arguments and always returns the constant f40.b_2.a.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.impl.f40;
import com.yandex.mobile.ads.impl.gc0;

public abstract class AdHelpers {
    public static void onStart(f40 source) {
    }

    public static void onStop(f40 source) {
    }

    public static f40.b_2 resolveAdState(f40 source, e40.a_2 request, gc0 config) {
        return f40.b_2.a;
    }
}
