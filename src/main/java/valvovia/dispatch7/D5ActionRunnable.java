/*
 * Defers a no-argument action on a D5, with mode choosing which static helper receives it.
 */
package valvovia.dispatch7;

public final class D5ActionRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.D5 target;
    
    public D5ActionRunnable(final com.inmobi.media.D5 target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls D5.c, 1 calls D5.b, and any other value, such as 2 or 5, calls D5.a.
        switch (mode) {
            case 0 -> com.inmobi.media.D5.c(target);
            case 1 -> com.inmobi.media.D5.b(target);
            default -> com.inmobi.media.D5.a(target);
        }
    }
}
