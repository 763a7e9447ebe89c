/*
 * Adapts a (value, error) completion callback to one of two static calls chosen by kind. Kind 0
 * casts target to a two-argument function and calls FutureKt.a. Every other kind casts target to a
 * Job and calls FutureKt.b.
 */
package valvovia.future;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.future.FutureKt;

public final class FutureAdapter implements BiFunction {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in apply throws ClassCastException.
     */
    public final Object target;

    public FutureAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final BiFunction andThen(Function function) {
        int kind = this.kind;
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object value, Object error) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return FutureKt.a((CompletionCallback) ((Function2) target), value, (Throwable) error);
            default:
                return FutureKt.b((Job) target, value, (Throwable) error);
        }
    }
}
