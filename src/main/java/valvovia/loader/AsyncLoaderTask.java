package valvovia.loader;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import valvovia.epg.BackgroundTask;

/**
 * A load run once in the background. execute submits a BackgroundTask for this task, which sets
 * taskInvoked, loads and always ends in postResult; the result then reaches onLoadFinished, or
 * onLoadCancelled when the task was cancelled, on the main thread.
 */
public abstract class AsyncLoaderTask {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public final AtomicBoolean taskInvoked = new AtomicBoolean();
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public final void execute(Executor executor) {
        executor.execute(new FutureTask<Object>(new BackgroundTask(this)));
    }

    public final void cancel() {
        cancelled.set(true);
    }

    public final void postResult(Object result) {
        MAIN_HANDLER.post(() -> {
            if (cancelled.get()) {
                onLoadCancelled(result);
            } else {
                onLoadFinished(result);
            }
        });
    }

    protected abstract void onLoadFinished(Object result);

    protected abstract void onLoadCancelled(Object result);
}
