/*
 * Runnable that, when run, hands a SettableFuture and a source ListenableFuture to a static helper
 * selected by type: androidx.media3 Util.b for 0, com.google.android.exoplayer2 Util.a for any
 * other value.
 */
package valvovia.media3;

import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class SettableFutureRunnable implements Runnable {
    public final int type;
    public final ListenableFuture sourceFuture;
    public final SettableFuture settableFuture;

    /**
     * Takes the settable future first and the source second, and run passes them to both helpers
     * in that same order.
     */
    public SettableFutureRunnable(SettableFuture settableFuture, ListenableFuture listenableFuture, int type) {
        this.type = type;
        this.settableFuture = settableFuture;
        this.sourceFuture = listenableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Util.b(this.settableFuture, this.sourceFuture);
                return;
            default:
                com.google.android.exoplayer2.util.Util.a(this.settableFuture, this.sourceFuture);
                return;
        }
    }
}
