// Stand-in for the Smaato SDK (not served): the SDK's web view module. The network is not served, so it has nothing to register.
package com.smaato.sdk.core.webview;

import com.smaato.sdk.core.di.DiRegistry;

public class DiWebViewLayer {
    public static void a(DiRegistry registry) {
    }
}
