// Stand-in for the Smaato SDK (not served): the SDK's banner module. The network is not served, so it has nothing to register and its factories build nothing.
package com.smaato.sdk.banner.injections;

import com.smaato.sdk.core.di.DiConstructor;

public class BannerModuleInterface {
    public static Object a(DiConstructor diConstructor) {
        return null;
    }

    public static Object d(DiConstructor diConstructor) {
        return null;
    }

    public static Object e(DiConstructor diConstructor) {
        return null;
    }

    public static Object f(DiConstructor diConstructor) {
        return null;
    }
}
