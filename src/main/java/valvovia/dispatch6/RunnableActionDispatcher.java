/*
 * Runs a on its r9 owner when the type is 0, and b for any other type; the type is fixed at
 * construction.
 */
package valvovia.dispatch6;

import com.my.target.r9;

public final class RunnableActionDispatcher implements Runnable {
    public final int type;
    public final r9 owner;

    public RunnableActionDispatcher(r9 owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                owner.a();
                break;
            default:
                owner.b();
                break;
        }
    }
}
