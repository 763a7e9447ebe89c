/*
 * Forwards the z2.b_2 boolean callback to a q7 owner: type 0 passes the flag to b, and any other
 * type passes it to c.
 */
package valvovia.dispatch6;

import com.my.target.q7;
import com.my.target.z2;

public final class BooleanCallbackDispatcher implements z2.b_2 {
    public final int type;
    public final q7 owner;

    public BooleanCallbackDispatcher(q7 owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void a(boolean isOnScreen) {
        switch (type) {
            case 0:
                owner.b(isOnScreen);
                break;
            default:
                owner.c(isOnScreen);
                break;
        }
    }
}
