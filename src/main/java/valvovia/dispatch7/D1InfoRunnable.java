/*
 * Defers a call on a D1 with a captured AdMetaInfo until the runnable is run.
 */
package valvovia.dispatch7;

import com.inmobi.ads.AdMetaInfo;

public final class D1InfoRunnable implements Runnable {
    public final AdMetaInfo info;
    public final int mode;
    public final com.inmobi.media.D1 target;
    
    public D1InfoRunnable(final com.inmobi.media.D1 target, final AdMetaInfo info, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.info = info;
    }
    
    @Override
    public final void run() {
        // Mode 0 goes to D1.z; any other value goes to D1.y, with target and info passed
        // unchanged.
        switch (mode) {
            case 0 -> com.inmobi.media.D1.z(target, info);
            default -> com.inmobi.media.D1.y(target, info);
        }
    }
}
