/*
 * Offers static helpers keyed on a g01.b_2 request. attach has an empty body, and readBytes and
 * findResponse return null for every request, so callers must handle a null result.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.g01;
import com.yandex.mobile.ads.impl.gc0;
import com.yandex.mobile.ads.impl.iw0;

public abstract class RequestHelper {
    public static void attach(g01.b_2 request, iw0.a_2 listener) {
    }

    public static byte[] readBytes(g01.b_2 request) {
        return null;
    }

    public static gc0 findResponse(g01.b_2 request) {
        return null;
    }
}
