/*
 * Runnable that carries a SettableFuture, a task and a result value and, when run, passes them to
 * a static helper picked by type: androidx.media3 Util.a for 0, com.google.android.exoplayer2
 * Util.c for anything else.
 */
package valvovia.media3;

import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.SettableFuture;

public final class DeferredRunnable implements Runnable {
    public final int type;
    public final SettableFuture settableFuture;
    public final Runnable task;
    public final Object result;

    /**
     * Arguments are stored as given; result may be any object, and the same three values go
     * unchanged to whichever helper run selects.
     */
    public DeferredRunnable(SettableFuture settableFuture, Runnable runnable, Object result, int type) {
        this.type = type;
        this.settableFuture = settableFuture;
        this.task = runnable;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Runnable runnable = this.task;
                Object value = this.result;
                Util.a(this.settableFuture, runnable, value);
                return;
            default:
                Runnable exoRunnable = this.task;
                Object exoValue = this.result;
                com.google.android.exoplayer2.util.Util.c(this.settableFuture, exoRunnable, exoValue);
                return;
        }
    }
}
