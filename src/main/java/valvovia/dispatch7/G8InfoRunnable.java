/*
 * Defers a call on a g8 with a captured AdMetaInfo until it is run.
 */
package valvovia.dispatch7;

import com.inmobi.ads.AdMetaInfo;

public final class G8InfoRunnable implements Runnable {
    public final AdMetaInfo info;
    public final int mode;
    public final com.inmobi.media.g8 target;
    
    public G8InfoRunnable(final com.inmobi.media.g8 target, final AdMetaInfo info, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.info = info;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls g8.z and any other mode calls g8.x, each with the target first and the info
        // second.
        switch (mode) {
            case 0 -> com.inmobi.media.g8.z(target, info);
            default -> com.inmobi.media.g8.x(target, info);
        }
    }
}
