/*
 * Defers a no-argument action on an E0; only one of its modes calls into E0 itself.
 */
package valvovia.dispatch7;

public final class E0ActionRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.E0 target;
    
    public E0ActionRunnable(final com.inmobi.media.E0 target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls E0.d, while 1 and any other value pass the E0 to x0.b and x0.a instead.
        switch (mode) {
            case 0 -> com.inmobi.media.E0.d(target);
            case 1 -> com.inmobi.media.x0.b(target);
            default -> com.inmobi.media.x0.a(target);
        }
    }
}
