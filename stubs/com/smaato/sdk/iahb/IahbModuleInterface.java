// Stand-in for the Smaato SDK (not served): the SDK's in-app header bidding module. The network is not served, so it has nothing to register and its factories build nothing.
package com.smaato.sdk.iahb;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

public class IahbModuleInterface {
    public static void a(DiRegistry registry) {
    }

    public static Object b(DiConstructor diConstructor) {
        return null;
    }

    public static Object c(DiConstructor diConstructor) {
        return null;
    }
}
