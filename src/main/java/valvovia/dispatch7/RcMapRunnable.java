/*
 * Defers a call on an rc with a stored Map, picked by mode.
 */
package valvovia.dispatch7;

import java.util.Map;

public final class RcMapRunnable implements Runnable {
    public final Map map;
    public final int mode;
    public final com.inmobi.media.rc target;
    
    public RcMapRunnable(final com.inmobi.media.rc target, final Map map, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.map = map;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls rc.b and any other mode calls rc.a; the map has a raw type, so its entries
        // are not type-checked here.
        switch (mode) {
            case 0 -> com.inmobi.media.rc.b(target, map);
            default -> com.inmobi.media.rc.a(target, map);
        }
    }
}
