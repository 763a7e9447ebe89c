package valvovia.dispatch4;

import com.ironsource.h9;
import com.ironsource.re;

public abstract class SdkHolder {
    static {
        // Touches h9's companion so that it is initialized along with this class.
        h9.c_2 companion = h9.a;
    }

    /**
     * Delegates to the companion held in h9.a for this receiver.
     */
    public static h9 resolve(re receiver) {
        return h9.a.a(receiver);
    }

}
