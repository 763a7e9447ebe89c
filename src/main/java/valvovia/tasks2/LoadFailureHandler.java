/*
 * Captures the state of one YNManager load so that a later failure can be handed to YNManager.e.
 * The five values are fixed at construction and passed on unchanged, together with the incoming
 * Throwable, each time apply runs.
 */
package valvovia.tasks2;

import com.ysocorp.ysonetwork.YNManager;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public final class LoadFailureHandler implements Function {
    public final YNManager.ActionLoad action;
    public final CompletableFuture future;
    public final YNManager manager;
    public final YNManager.YNRequest request;
    public final long startTime;

    public LoadFailureHandler(YNManager yNManager, YNManager.YNRequest yNRequest, long startTime, CompletableFuture completableFuture, YNManager.ActionLoad actionLoad) {
        this.manager = yNManager;
        this.request = yNRequest;
        this.startTime = startTime;
        this.future = completableFuture;
        this.action = actionLoad;
    }

    @Override // java.util.function.Function
    public final Object apply(Object throwable) {
        // The argument is cast to Throwable without a check, so any other input throws
        // ClassCastException. The returned Object is whatever YNManager.e gives back.
        return YNManager.e(this.manager, this.request, this.startTime, this.future, this.action, (Throwable) throwable);
    }
}
