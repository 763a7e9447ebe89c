// Stand-in for AppMetrica (io.appmetrica.analytics.impl.J8, not served; the name is kept as its callers
// use it): a flag of the analytics service.
package io.appmetrica.analytics.impl;

public interface J8 {
    boolean b();
}
