/*
 * Forwards each Call operation to the wrapped call; only enqueue adds anything, putting this
 * wrapper and the callback into a CallRelay, and execute returns on the calling thread without
 * touching the executor.
 */
package valvovia.calls;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import valvovia.relays.CallRelay;

/**
 * Runs every call on delegate; an enqueued call's callback is handed to callbackExecutor through a
 * CallRelay, so it runs on the executor's thread.
 */
public final class DelegatingCall implements Call {
    public final Executor callbackExecutor;
    public final Call delegate;

    public DelegatingCall(Executor callbackExecutor, Call delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback callback) {
        // The relay is given this wrapper, from which callbackExecutor is reachable as a public
        // field.
        delegate.enqueue(new CallRelay(this, callback));
    }

    @Override
    public Response execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Call clone() {
        // A clone keeps callbackExecutor but wraps a fresh clone of the delegate, since a Retrofit
        // call can be executed only once.
        return new DelegatingCall(callbackExecutor, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
