// Stand-in for AppMetrica (io.appmetrica.analytics.impl.Jd, not served; the name is kept as its callers
// use it): the source of a flag of the analytics service. The service is not rebuilt and never
// runs, so the flag is off.
package io.appmetrica.analytics.impl;

public final class Jd {
    private Jd() {
    }

    public static boolean b() {
        return false;
    }
}
