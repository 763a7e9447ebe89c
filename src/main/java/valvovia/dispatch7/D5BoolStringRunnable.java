/*
 * Carries a D5 together with a flag and a string, so that one D5 helper can be invoked later with
 * all three.
 */
package valvovia.dispatch7;

public final class D5BoolStringRunnable implements Runnable {
    public final boolean flag;
    public final int mode;
    public final com.inmobi.media.D5 target;
    public final String value;
    
    public D5BoolStringRunnable(final com.inmobi.media.D5 target, final boolean flag, final String value, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }
    
    @Override
    public final void run() {
        // Mode 0 selects D5.b and every other mode selects D5.a; both take the arguments in the
        // same order: target, flag, value.
        switch (mode) {
            case 0 -> com.inmobi.media.D5.b(target, flag, value);
            default -> com.inmobi.media.D5.a(target, flag, value);
        }
    }
}
