// Stand-in for AppMetrica (io.appmetrica.analytics.ndkcrashesapi.internal.NativeCrash, not served): a
// native crash found on disk. The crash reporter is not rebuilt, so it carries nothing.
package io.appmetrica.analytics.ndkcrashesapi.internal;

public final class NativeCrash {
}
