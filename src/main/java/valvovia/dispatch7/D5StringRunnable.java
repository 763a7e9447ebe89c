/*
 * Defers a call on a D5 with one stored string, dispatching by mode.
 */
package valvovia.dispatch7;

public final class D5StringRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.D5 target;
    public final String value;
    
    public D5StringRunnable(final com.inmobi.media.D5 target, final String value, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.value = value;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls D5.b, 1 calls D5.a, and anything else, such as 2, calls D5.c; the string is
        // passed on without any check, even when it is null.
        switch (mode) {
            case 0 -> com.inmobi.media.D5.b(target, value);
            case 1 -> com.inmobi.media.D5.a(target, value);
            default -> com.inmobi.media.D5.c(target, value);
        }
    }
}
