/*
 * Runnable that holds a source future, an output SettableFuture and a Guava AsyncFunction, and on
 * run hands all three to a static helper chosen by type. Type 0 uses the androidx.media3 Util and
 * any other value the com.google.android.exoplayer2 Util, so one class serves both player
 * libraries.
 */
package valvovia.media3;

import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class AsyncFutureRunnable implements Runnable {
    /**
     * 0 selects the media3 helper; every other value, negative ones included, selects the
     * exoplayer2 helper.
     */
    public final int type;
    public final ListenableFuture sourceFuture;
    public final SettableFuture outputFuture;
    public final AsyncFunction transform;

    public AsyncFutureRunnable(ListenableFuture listenableFuture, SettableFuture settableFuture, AsyncFunction asyncFunction, int type) {
        this.type = type;
        this.sourceFuture = listenableFuture;
        this.outputFuture = settableFuture;
        this.transform = asyncFunction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SettableFuture settableFuture = this.outputFuture;
                AsyncFunction asyncFunction = this.transform;
                Util.c(this.sourceFuture, settableFuture, asyncFunction);
                return;
            default:
                SettableFuture exoSettableFuture = this.outputFuture;
                AsyncFunction exoAsyncFunction = this.transform;
                com.google.android.exoplayer2.util.Util.e(this.sourceFuture, exoSettableFuture, exoAsyncFunction);
                return;
        }
    }
}
