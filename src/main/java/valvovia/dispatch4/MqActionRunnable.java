/*
 * Defers one static call on an mq instance: opCode 0 runs g, 1 runs f, 2 runs j and 3 runs k.
 */
package valvovia.dispatch4;

import com.ironsource.mq;

public final class MqActionRunnable implements Runnable {
    public final int opCode;
    public final mq target;

    public MqActionRunnable(mq target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
            case 0:
                mq.g(this.target);
                return;
            case 1:
                mq.f(this.target);
                return;
            case 2:
                mq.j(this.target);
                return;
            case 3:
                mq.k(this.target);
                return;
            // Any opCode outside 0 to 3 runs mq.h, so unknown values still trigger an action.
            default:
                mq.h(this.target);
                return;
        }
    }
}
