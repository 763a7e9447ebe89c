// Stand-in for AppMetrica (io.appmetrica.analytics.impl.nc, not served; the name is kept as its callers
// use it): an activity event handed to Sd consumers. The analytics service is not rebuilt, so it
// carries nothing.
package io.appmetrica.analytics.impl;

public final class nc {
}
