/*
 * Wraps another Runnable and, when run, passes it to a static LinkHandler method chosen by id: 0
 * selects b and any other value selects c.
 */
package valvovia.runnables;

import com.smaato.sdk.core.linkhandler.LinkHandler;

public final class LinkHandlerRunnable implements Runnable {
    public final int id;
    public final Runnable task;

    /**
     * The arguments come as (runnable, id), the reverse of the field order.
     */
    public LinkHandlerRunnable(Runnable runnable, int i) {
        this.id = i;
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                LinkHandler.b(this.task);
                return;
            default:
                LinkHandler.c(this.task);
                return;
        }
    }
}
