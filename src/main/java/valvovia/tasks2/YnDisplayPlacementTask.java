/*
 * Carries a YNAdsDisplay, a request, a placement type and a string. On run it hands all four, in
 * constructor order, to YNAdsDisplay.b when kind is 0 or to YNAdsDisplay.e for any other kind.
 */
package valvovia.tasks2;

import com.ysocorp.ysonetwork.YNAdsDisplay;
import com.ysocorp.ysonetwork.YNManager;
import com.ysocorp.ysonetwork.enums.YNEnumPlacementType;

public final class YnDisplayPlacementTask implements Runnable {

    /**
     * Only 0 selects b; every other value, negatives included, selects e.
     */
    public final int kind;
    public final YNAdsDisplay display;
    public final YNManager.YNRequest request;
    public final YNEnumPlacementType placement;
    public final String text;

    public YnDisplayPlacementTask(YNAdsDisplay yNAdsDisplay, YNManager.YNRequest yNRequest, YNEnumPlacementType yNEnumPlacementType, String str, int i) {
        this.kind = i;
        this.display = yNAdsDisplay;
        this.request = yNRequest;
        this.placement = yNEnumPlacementType;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                YNAdsDisplay.b(this.display, this.request, this.placement, this.text);
                return;
            default:
                YNAdsDisplay.e(this.display, this.request, this.placement, this.text);
                return;
        }
    }
}
