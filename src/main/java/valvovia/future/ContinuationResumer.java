/*
 * Passes a (value, error) completion callback on to a coroutine continuation. When a continuation
 * is set, a null error resumes it with the value, and any other error resumes it with a failure
 * result. A CompletionException is first unwrapped to its cause when it has one. The returned
 * value is always Unit.
 */
package valvovia.future;

import j$.util.function.BiFunction$_CC;

import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class ContinuationResumer implements BiFunction {

    /**
     * Read once per apply call; if it is null at that moment, apply does nothing and returns Unit.
     */
    @JvmField
    @Nullable
    public volatile Continuation<Object> cont;

    public final BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object value, Object error) {
        Throwable throwable = (Throwable) error;
        Continuation<Object> continuation = this.cont;
        if (continuation != null) {
            if (throwable == null) {
                continuation.resumeWith(value);
            } else {
                CompletionException completionException;
                if (throwable instanceof CompletionException) {
                    completionException = (CompletionException) throwable;
                } else {
                    completionException = null;
                }
                // A CompletionException with no cause is passed on as the failure itself.
                if (completionException != null) {
                    Throwable cause = completionException.getCause();
                    if (cause != null) {
                        throwable = cause;
                    }
                }
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(ResultKt.createFailure(throwable));
            }
        }
        return Unit.INSTANCE;
    }
}
