/*
 * Defers a no-argument action on an rc, selected by mode.
 */
package valvovia.dispatch7;

public final class RcActionRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.rc target;
    
    public RcActionRunnable(final com.inmobi.media.rc target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls rc.c, 1 calls rc.a, and any other value, such as 2, calls rc.b.
        switch (mode) {
            case 0 -> com.inmobi.media.rc.c(target);
            case 1 -> com.inmobi.media.rc.a(target);
            default -> com.inmobi.media.rc.b(target);
        }
    }
}
