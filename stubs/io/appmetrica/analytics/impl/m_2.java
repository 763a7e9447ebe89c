// Stand-in for AppMetrica (io.appmetrica.analytics.impl.m_2, not served; the name is kept as its callers
// use it): an activity lifecycle event passed to n_2 listeners. The analytics service is not
// rebuilt, so it carries nothing.
package io.appmetrica.analytics.impl;

public final class m_2 {
}
