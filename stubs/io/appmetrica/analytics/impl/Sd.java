// Stand-in for AppMetrica (io.appmetrica.analytics.impl.Sd, not served; the name is kept as its callers
// use it): a consumer of the activity events AppMetrica tracks.
package io.appmetrica.analytics.impl;

public interface Sd<T> {
    void consume(T value);
}
