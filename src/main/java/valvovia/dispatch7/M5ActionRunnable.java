/*
 * Defers a no-argument action on an M5, selected by mode.
 */
package valvovia.dispatch7;

public final class M5ActionRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.M5 target;
    
    public M5ActionRunnable(final com.inmobi.media.M5 target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls M5.c, 1 calls M5.a, and any other value, such as 2, calls M5.b.
        switch (mode) {
            case 0 -> com.inmobi.media.M5.c(target);
            case 1 -> com.inmobi.media.M5.a(target);
            default -> com.inmobi.media.M5.b(target);
        }
    }
}
