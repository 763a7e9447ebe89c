/*
 * Defers a call on a q1 with a captured AdMetaInfo.
 */
package valvovia.dispatch7;

import com.inmobi.ads.AdMetaInfo;

public final class Q1InfoRunnable implements Runnable {
    public final AdMetaInfo info;
    public final int mode;
    public final com.inmobi.media.q1 target;
    
    public Q1InfoRunnable(final com.inmobi.media.q1 target, final AdMetaInfo info, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.info = info;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls q1.b, and any other mode, for example 1, calls q1.a; each receives the
        // target first and the info second.
        switch (mode) {
            case 0 -> com.inmobi.media.q1.b(target, info);
            default -> com.inmobi.media.q1.a(target, info);
        }
    }
}
