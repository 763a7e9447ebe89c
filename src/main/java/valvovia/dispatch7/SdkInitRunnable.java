/*
 * Defers one static call that takes no arguments, chosen by mode; no target is held.
 */
package valvovia.dispatch7;

public final class SdkInitRunnable implements Runnable {
    public final int mode;
    
    public SdkInitRunnable(final int mode) {
        super();
        this.mode = mode;
    }
    
    @Override
    public final void run() {
        // Modes 0 to 3 call m3.M, oc.f, sd.b and w2.a; any other value calls InMobiSdk.b.
        switch (mode) {
            case 0 -> com.inmobi.media.m3.M();
            case 1 -> com.inmobi.media.oc.f();
            case 2 -> com.inmobi.media.sd.b();
            case 3 -> com.inmobi.media.w2.a();
            default -> com.inmobi.sdk.InMobiSdk.b();
        }
    }
}
