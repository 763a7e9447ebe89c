/*
 * Holds one static completion hook that ignores its callback, source and result.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.t30;
import com.yandex.mobile.ads.impl.v30;

public abstract class CompletionHelpers {
    public static void onCompleted(v30.c_2 callback, v30 source, t30 result) {
    }
}
