/*
 * Holds one string and, on run, passes it to YNAdsDisplay.c when kind is 0 or to f1.b for any
 * other kind.
 */
package valvovia.tasks2;

import com.inmobi.media.f1;
import com.ysocorp.ysonetwork.YNAdsDisplay;

public final class YnDisplayStringTask implements Runnable {

    public final int kind;
    public final String message;

    public YnDisplayStringTask(String str, int i) {
        this.kind = i;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                YNAdsDisplay.c(this.message);
                return;
            default:
                f1.b(this.message);
                return;
        }
    }
}
