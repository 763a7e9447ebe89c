/*
 * Holds one static bind hook whose body is empty.
 */
package valvovia.dispatch2;

import com.yandex.mobile.ads.impl.ii1;
import com.yandex.mobile.ads.impl.vh;

public abstract class BindingHelpers {
    public static void onBind(vh view, ii1 item) {
    }
}
