/*
 * Defers a no-argument action on an ea; mode 0 calls ea.a and any other mode calls ea.b.
 */
package valvovia.dispatch7;

public final class EaActionRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.ea target;
    
    public EaActionRunnable(final com.inmobi.media.ea target, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (mode) {
            case 0 -> com.inmobi.media.ea.a(target);
            default -> com.inmobi.media.ea.b(target);
        }
    }
}
