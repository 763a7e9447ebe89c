/*
 * Hands a stored WeakReference to an N7 helper; this class never dereferences it, and the
 * constructor takes mode first.
 */
package valvovia.dispatch7;

import java.lang.ref.WeakReference;

public final class N7WeakRunnable implements Runnable {
    public final WeakReference reference;
    public final int mode;
    
    public N7WeakRunnable(final int mode, final WeakReference reference) {
        super();
        this.mode = mode;
        this.reference = reference;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls N7.b; any other mode calls N7.a.
        switch (mode) {
            case 0 -> com.inmobi.media.N7.b(reference);
            default -> com.inmobi.media.N7.a(reference);
        }
    }
}
