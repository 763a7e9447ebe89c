// Stand-in for the Smaato SDK (not served): the SDK's video module. The network is not served, so it has nothing to register.
package com.smaato.sdk.video.framework;

import com.smaato.sdk.core.di.DiRegistry;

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
}
