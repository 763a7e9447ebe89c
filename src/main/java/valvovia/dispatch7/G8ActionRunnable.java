/*
 * Defers a no-argument action on a g8, picked by mode.
 */
package valvovia.dispatch7;

public final class G8ActionRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.g8 target;
    
    public G8ActionRunnable(final com.inmobi.media.g8 target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls g8.B, 1 calls g8.A, and any other value, such as 2, calls g8.y.
        switch (mode) {
            case 0 -> com.inmobi.media.g8.B(target);
            case 1 -> com.inmobi.media.g8.A(target);
            default -> com.inmobi.media.g8.y(target);
        }
    }
}
