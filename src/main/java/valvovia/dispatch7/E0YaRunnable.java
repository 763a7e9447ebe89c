/*
 * Defers a call on an E0 with a ya argument, choosing the E0 helper by mode.
 */
package valvovia.dispatch7;

public final class E0YaRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.E0 target;
    public final com.inmobi.media.ya argument;
    
    public E0YaRunnable(final com.inmobi.media.E0 target, final com.inmobi.media.ya argument, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }
    
    @Override
    public final void run() {
        // Mode 0 runs E0.b; every other mode runs E0.c, and both receive the target first and the
        // argument second.
        switch (mode) {
            case 0 -> com.inmobi.media.E0.b(target, argument);
            default -> com.inmobi.media.E0.c(target, argument);
        }
    }
}
