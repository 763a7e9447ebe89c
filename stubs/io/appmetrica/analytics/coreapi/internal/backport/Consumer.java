// Stand-in for AppMetrica (io.appmetrica.analytics.coreapi.internal.backport.Consumer, not served): the
// backport of java.util.function.Consumer.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface Consumer<T> {
    void consume(T value);
}
