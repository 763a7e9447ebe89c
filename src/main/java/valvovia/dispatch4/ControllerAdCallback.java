/*
 * Forwards a controller callback event to a static method of um, along with the stored target and
 * a second object. The opCode set at construction picks the method and decides how the second
 * object is cast.
 */
package valvovia.dispatch4;

import android.app.Activity;

import com.ironsource.rh;
import com.ironsource.um;

public final class ControllerAdCallback implements com.ironsource.sdk.controller.l_2.a_2 {
    public final int opCode;
    public final um target;
    /**
     * Must be an Activity when opCode is 0 and an rh for any other value, or the cast in a throws
     * ClassCastException.
     */
    public final Object activityOrRequest;

    public ControllerAdCallback(um target, Object activityOrRequest, int opCode) {
        this.opCode = opCode;
        this.target = target;
        this.activityOrRequest = activityOrRequest;
    }

    @Override
    public final void a(com.ironsource.sdk.controller.f_2.a_2 event) {
        switch (this.opCode) {
            case 0:
                um.d(this.target, (Activity) this.activityOrRequest, event);
                return;
            // Every opCode other than 0, including negative ones, lands here and calls um.b.
            default:
                um.b(this.target, (rh) this.activityOrRequest, event);
                return;
        }
    }
}
