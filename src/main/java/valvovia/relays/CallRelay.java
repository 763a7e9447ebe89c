package valvovia.relays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import valvovia.calls.DelegatingCall;
import valvovia.dispatch7.MultiArgRunnable;

/**
 * Callback of the delegate call that posts each result to the call's callback executor, where
 * MultiArgRunnable hands it to the caller's callback (mode 3 a response, mode 4 a failure).
 */
public final class CallRelay implements Callback {
    public final DelegatingCall call;
    public final Callback callback;

    public CallRelay(DelegatingCall call, Callback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call delegateCall, Response response) {
        call.callbackExecutor.execute(new MultiArgRunnable(this, callback, 3, response));
    }

    @Override
    public void onFailure(Call delegateCall, Throwable error) {
        call.callbackExecutor.execute(new MultiArgRunnable(this, callback, 4, error));
    }
}
