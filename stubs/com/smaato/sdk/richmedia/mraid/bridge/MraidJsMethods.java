// Stand-in for the Smaato SDK (not served): the MRAID methods an ad's script may call. The network is not served, so no ad script calls them and they have no work.
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.core.util.fi.BiConsumer;

public class MraidJsMethods {
    public static void b(String value, BiConsumer consumer) {
    }

    public static void k(String value, BiConsumer consumer) {
    }

    public static void l(String value, BiConsumer consumer) {
    }
}
