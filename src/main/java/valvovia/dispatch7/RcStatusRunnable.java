/*
 * Defers a call on an rc with a captured InMobiAdRequestStatus.
 */
package valvovia.dispatch7;

import com.inmobi.ads.InMobiAdRequestStatus;

public final class RcStatusRunnable implements Runnable {
    public final InMobiAdRequestStatus status;
    public final int mode;
    public final com.inmobi.media.rc target;
    
    public RcStatusRunnable(final com.inmobi.media.rc target, final InMobiAdRequestStatus status, final int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.status = status;
    }
    
    @Override
    public final void run() {
        // Mode 0 calls rc.b and any other mode calls rc.a. RcMapRunnable and RcActionRunnable also
        // call rc.a and rc.b, so the argument type alone decides which overload runs.
        switch (mode) {
            case 0 -> com.inmobi.media.rc.b(target, status);
            default -> com.inmobi.media.rc.a(target, status);
        }
    }
}
