/*
 * Returns the shared immutable empty map for any input, ignoring the qv argument entirely.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.qv;

import java.util.Collections;
import java.util.Map;

public abstract class EmptyMaps {
    public static Map emptyHeaders(qv qvVar) {
        return Collections.emptyMap();
    }
}
