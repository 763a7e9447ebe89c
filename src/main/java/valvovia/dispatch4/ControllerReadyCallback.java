/*
 * Passes an om payload from a controller callback to one of two static handlers picked by opCode:
 * 0 sends it to um.f and any other value sends it to e_2.c.
 */
package valvovia.dispatch4;

import com.ironsource.om;
import com.ironsource.um;

public final class ControllerReadyCallback implements com.ironsource.sdk.controller.l_2.b_2 {
    public final int opCode;
    /**
     * Held as Object because its type depends on opCode: a um for 0 and an e_2 otherwise. A
     * mismatch fails with ClassCastException when a runs.
     */
    public final Object target;

    public ControllerReadyCallback(Object target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void a(om payload) {
        switch (this.opCode) {
            case 0:
                um.f((um) this.target, payload);
                return;
            default:
                com.ironsource.sdk.controller.e_2.c((com.ironsource.sdk.controller.e_2) this.target, payload);
                return;
        }
    }
}
