// Stand-in for the Smaato SDK (not served): the SDK's video module. The network is not served, so it has nothing to register and its factories build nothing.
package com.smaato.sdk.video.framework;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.di.DiRegistry;

/**
 * Its six registration steps leave the registry unchanged, and its fifteen factories ignore their
 * constructor and return null.
 */
public class VideoModuleInterface {
    public static void B(DiRegistry registry) {
    }

    public static void D(DiRegistry registry) {
    }

    public static void c(DiRegistry registry) {
    }

    public static void d(DiRegistry registry) {
    }

    public static void q(DiRegistry registry) {
    }

    public static void z(DiRegistry registry) {
    }

    public static Object h(DiConstructor diConstructor) {
        return null;
    }

    public static Object i(DiConstructor diConstructor) {
        return null;
    }

    public static Object n(DiConstructor diConstructor) {
        return null;
    }

    public static Object p(DiConstructor diConstructor) {
        return null;
    }

    public static Object u(DiConstructor diConstructor) {
        return null;
    }

    public static Object v(DiConstructor diConstructor) {
        return null;
    }

    public static Object w(DiConstructor diConstructor) {
        return null;
    }

    public static Object y(DiConstructor diConstructor) {
        return null;
    }

    public static Object K(DiConstructor diConstructor) {
        return null;
    }

    public static Object M(DiConstructor diConstructor) {
        return null;
    }

    public static Object N(DiConstructor diConstructor) {
        return null;
    }

    public static Object O(DiConstructor diConstructor) {
        return null;
    }

    public static Object S(DiConstructor diConstructor) {
        return null;
    }

    public static Object T(DiConstructor diConstructor) {
        return null;
    }

    public static Object U(DiConstructor diConstructor) {
        return null;
    }
}
