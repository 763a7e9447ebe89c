// Stand-in for the desugared JDK library (j$.util.function.BiFunction$-CC, not served; the name is
// kept as its callers use it): the default method bodies of java.util.function.BiFunction.
package j$.util.function;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class BiFunction$_CC {
    private BiFunction$_CC() {
    }

    /** The body of BiFunction.andThen: applies first, then after to its result. */
    public static <T, U, R, V> BiFunction<T, U, V> $default$andThen(BiFunction<T, U, R> first, Function<? super R, ? extends V> after) {
        Objects.requireNonNull(after);
        return (t, u) -> after.apply(first.apply(t, u));
    }
}
