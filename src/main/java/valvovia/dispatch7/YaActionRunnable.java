/*
 * Defers a no-argument action on a ya; the constructor takes mode before target.
 */
package valvovia.dispatch7;

public final class YaActionRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.ya target;
    
    public YaActionRunnable(final int mode, final com.inmobi.media.ya target) {
        super();
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls ya.b; any other mode calls ya.a.
        switch (mode) {
            case 0 -> com.inmobi.media.ya.b(target);
            default -> com.inmobi.media.ya.a(target);
        }
    }
}
