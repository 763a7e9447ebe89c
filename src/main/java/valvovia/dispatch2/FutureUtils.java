/*
 * Provides thin static wrappers that create CompletableFutures, complete them, fail them, cancel
 * them and attach handle callbacks to them, plus one ProgressBar update.
 */
package valvovia.dispatch2;

import android.widget.ProgressBar;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import valvovia.futures.CompletionHandler;
import valvovia.future.ContinuationResumer;
import valvovia.future.FutureAdapter;

public abstract class FutureUtils {
    public static CompletableFuture createFuture() {
        return new CompletableFuture();
    }

    public static void updateProgress(int progress, ProgressBar target) {
        // The two-argument setProgress animates the change and exists only from Android API 24.
        target.setProgress(progress, true);
    }

    public static void cancelFuture(CompletableFuture future) {
        // CompletableFuture ignores the interrupt flag, and cancelling completes the future with a
        // CancellationException.
        future.cancel(false);
    }

    public static void completeFuture(CompletableFuture future, Object result) {
        // A future settles only once, so any later complete, fail or cancel on the same future has
        // no effect.
        future.complete(result);
    }

    public static void failFuture(CompletableFuture future, Throwable error) {
        future.completeExceptionally(error);
    }

    public static void handleStage(CompletionStage source, ContinuationResumer resumer) {
        // handle runs the resumer with either the result or the throwable, whichever ends the
        // stage; the new stage it returns is discarded here.
        source.handle(resumer);
    }

    public static void handleFuture(CompletableFuture source, CompletionHandler resumer) {
        source.handle(resumer);
    }

    public static void handleFutureCallback(CompletableFuture source, FutureAdapter cb) {
        source.handle(cb);
    }

    public static void handleStageCallback(CompletionStage source, FutureAdapter cb) {
        source.handle(cb);
    }
}
