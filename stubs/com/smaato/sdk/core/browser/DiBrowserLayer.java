// Stand-in for the Smaato SDK (not served): the SDK's browser module. The network is not served, so it has nothing to register.
package com.smaato.sdk.core.browser;

import com.smaato.sdk.core.di.DiRegistry;

public class DiBrowserLayer {
    public static void c(DiRegistry registry) {
    }
}
