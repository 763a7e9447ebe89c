/*
 * Passes a YNAdsDisplay, a request and a string, in constructor order, to YNAdsDisplay.a when kind
 * is 0 and to YNAdsDisplay.d otherwise.
 */
package valvovia.tasks2;

import com.ysocorp.ysonetwork.YNAdsDisplay;
import com.ysocorp.ysonetwork.YNManager;

public final class YnDisplayRequestTask implements Runnable {

    /**
     * Only 0 selects a; every other value, negatives included, selects d.
     */
    public final int kind;
    public final YNAdsDisplay display;
    public final YNManager.YNRequest request;
    public final String text;

    public YnDisplayRequestTask(YNAdsDisplay yNAdsDisplay, YNManager.YNRequest yNRequest, String str, int i) {
        this.kind = i;
        this.display = yNAdsDisplay;
        this.request = yNRequest;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                YNAdsDisplay.a(this.display, this.request, this.text);
                return;
            default:
                YNAdsDisplay.d(this.display, this.request, this.text);
                return;
        }
    }
}
