// Stand-in for AppMetrica (io.appmetrica.analytics.impl.Gd, not served; the name is kept as its callers
// use it): the handler of native crash files. Crash reporting is not rebuilt: the files are left
// as they are.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.ndkcrashesapi.internal.NativeCrash;

import java.io.File;

public class Gd {
    public static void a(Gd handler, NativeCrash crash, File file) {
    }

    public static void b(Gd handler, NativeCrash crash, File file) {
    }
}
