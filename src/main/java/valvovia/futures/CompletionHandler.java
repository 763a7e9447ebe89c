package valvovia.futures;

import java.util.function.BiFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handler of a CompletableFuture's completion: passes the (value, error) pair to callback, error
 * being null on success and value null on failure. Always returns Unit.
 */
public final class CompletionHandler implements BiFunction<Object, Throwable, Object> {
    public final Function2<Object, Throwable, ?> callback;

    public CompletionHandler(Function2<Object, Throwable, ?> callback) {
        this.callback = callback;
    }

    @Override
    public final Object apply(Object value, Throwable error) {
        callback.invoke(value, error);
        return Unit.INSTANCE;
    }
}
