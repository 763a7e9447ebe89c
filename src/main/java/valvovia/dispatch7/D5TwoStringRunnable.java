/*
 * Defers a call on a D5 with two stored strings; the mode set at construction picks one of five D5
 * helpers.
 */
package valvovia.dispatch7;

public final class D5TwoStringRunnable implements Runnable {
    public final String second;
    public final int mode;
    public final com.inmobi.media.D5 target;
    public final String first;
    
    public D5TwoStringRunnable(final com.inmobi.media.D5 target, final String first, final String second, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final void run() {
        // Modes 0 to 3 map in turn to D5.a, c, d and e; any other value, such as 4 or -1, reaches
        // D5.b, always with first before second.
        switch (mode) {
            case 0 -> com.inmobi.media.D5.a(target, first, second);
            case 1 -> com.inmobi.media.D5.c(target, first, second);
            case 2 -> com.inmobi.media.D5.d(target, first, second);
            case 3 -> com.inmobi.media.D5.e(target, first, second);
            default -> com.inmobi.media.D5.b(target, first, second);
        }
    }
}
