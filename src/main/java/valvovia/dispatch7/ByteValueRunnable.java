/*
 * Runs one stored call with a fixed byte, choosing the helper by mode.
 */
package valvovia.dispatch7;

public final class ByteValueRunnable implements Runnable {
    public final Object target;
    public final int mode;
    public final byte value;
    
    public ByteValueRunnable(final Object target, final byte value, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.value = value;
    }
    
    @Override
    public final void run() {
        // Target is cast only when this runs, so mode 0 needs an ec and any other mode an o0; a
        // mismatch throws ClassCastException here, not at construction.
        switch (mode) {
            case 0 -> com.inmobi.media.ec.a((com.inmobi.media.ec)target, value);
            default -> com.inmobi.media.n0.a((com.inmobi.media.o0)target, value);
        }
    }
}
