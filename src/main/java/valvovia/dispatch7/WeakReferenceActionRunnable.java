/*
 * Passes an E0 and a WeakReference to a C0 helper; the reference is handed over without being
 * dereferenced here.
 */
package valvovia.dispatch7;

import java.lang.ref.WeakReference;

public final class WeakReferenceActionRunnable implements Runnable {
    public final int mode;
    public final com.inmobi.media.E0 target;
    public final WeakReference reference;
    
    public WeakReferenceActionRunnable(final com.inmobi.media.E0 target, final WeakReference reference, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.reference = reference;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls C0.b and any other mode calls C0.a, with the target first and the reference
        // second.
        switch (mode) {
            case 0 -> com.inmobi.media.C0.b(target, reference);
            default -> com.inmobi.media.C0.a(target, reference);
        }
    }
}
