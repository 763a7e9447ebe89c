/*
 * Defers a call to an h2 helper with a key, a flag, an N4 and an L1, none of which is an h2
 * instance.
 */
package valvovia.dispatch7;

import com.inmobi.media.L1;
import com.inmobi.media.N4;

public final class NetworkConfigRunnable implements Runnable {
    public final N4 first;
    public final L1 second;
    public final boolean flag;
    public final int mode;
    public final String key;
    
    public NetworkConfigRunnable(final String key, final boolean flag, final N4 first, final L1 second, final int mode) {
        super();
        this.mode = mode;
        this.key = key;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls h2.a and any other mode calls h2.b; both take key, flag, first, second in
        // the order the constructor received them.
        switch (mode) {
            case 0 -> com.inmobi.media.h2.a(key, flag, first, second);
            default -> com.inmobi.media.h2.b(key, flag, first, second);
        }
    }
}
