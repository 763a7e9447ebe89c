/*
 * Stores an untyped target with a boolean and a long. run casts the target according to kind and
 * passes all three values to q_2.b or t1.F.
 */
package valvovia.dispatch;

import com.applovin.impl.sdk.q_2;
import com.applovin.impl.t1;

public final class FlagTimeTask implements Runnable {

    public final Object target;
    public final boolean flag;
    public final long time;
    public final int kind;

    public FlagTimeTask(Object target, boolean flag, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.time = time;
    }

    @Override
    public final void run() {
        // Kind 0 needs a q_2 target and any other kind needs a t1; a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                q_2.b((q_2) target, flag, time);
                break;
            }
            default: {
                t1.F((t1) target, flag, time);
                break;
            }
        }
    }

}
