/*
 * Defers a no-argument action on a v8; mode 0 calls v8.a and any other mode calls v8.b.
 */
package valvovia.dispatch7;

public final class V8ActionRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.v8 target;
    
    public V8ActionRunnable(final com.inmobi.media.v8 target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (mode) {
            case 0 -> com.inmobi.media.v8.a(target);
            default -> com.inmobi.media.v8.b(target);
        }
    }
}
