// Stand-in for the Smaato SDK (not served): the SDK's in-app header bidding module. The network is not served, so it has nothing to register.
package com.smaato.sdk.iahb;

import com.smaato.sdk.core.di.DiRegistry;

public class IahbModuleInterface {
    public static void a(DiRegistry registry) {
    }
}
