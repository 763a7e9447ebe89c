/*
 * Forwards a controller event to one of three static handlers chosen by opCode: 0 goes to um.c, 1
 * goes to um.e, and any other value goes to e_2.a.
 */
package valvovia.dispatch4;

import com.ironsource.um;

public final class ControllerStateCallback implements com.ironsource.sdk.controller.l_2.a_2 {
    public final int opCode;
    /**
     * Must be a um for opCodes 0 and 1 and an e_2 for every other value, since each branch casts
     * it before the call.
     */
    public final Object target;

    public ControllerStateCallback(Object target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void a(com.ironsource.sdk.controller.f_2.a_2 event) {
        switch (this.opCode) {
            case 0:
                um.c((um) this.target, event);
                return;
            case 1:
                um.e((um) this.target, event);
                return;
            default:
                com.ironsource.sdk.controller.e_2.a((com.ironsource.sdk.controller.e_2) this.target, event);
                return;
        }
    }
}
