/*
 * Defers a no-argument action on a w5, selected by mode.
 */
package valvovia.dispatch7;

public final class W5ActionRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.w5 target;
    
    public W5ActionRunnable(final com.inmobi.media.w5 target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // Modes 0, 1 and 2 call w5.b, c and d; any other value, such as 3 or -1, calls w5.e.
        switch (mode) {
            case 0 -> com.inmobi.media.w5.b(target);
            case 1 -> com.inmobi.media.w5.c(target);
            case 2 -> com.inmobi.media.w5.d(target);
            default -> com.inmobi.media.w5.e(target);
        }
    }
}
