// Stand-in for the Yandex Mobile Ads SDK (not served): an internal collector of playback events of the SDK, named as the app uses it. The network is not served, so no ad plays and there is no event to hand to a listener.
package com.yandex.mobile.ads.impl;

import java.io.IOException;

public class bz {
    public static void F(ld.a_2 listener, ld receiver) {
    }

    public static void d0(ld.a_2 listener, ld receiver) {
    }

    public static void i0(ld.a_2 listener, ld receiver) {
    }

    public static void m(ld.a_2 listener, ld receiver) {
    }

    public static void z(ld.a_2 listener, ld receiver) {
    }

    public static void E(ld.a_2 listener, String tag, ld receiver) {
    }

    public static void U(ld.a_2 listener, String tag, ld receiver) {
    }

    public static void A(ld.a_2 listener, uh1 request, ld receiver) {
    }

    public static void N(ld.a_2 listener, uh1 request, ld receiver) {
    }

    public static void J(ld.a_2 listener, my state, ld receiver) {
    }

    public static void P(ld.a_2 listener, my state, ld receiver) {
    }

    public static void j0(ld.a_2 listener, my state, ld receiver) {
    }

    public static void y(ld.a_2 listener, my state, ld receiver) {
    }

    public static void L(ld.a_2 listener, boolean enabled, ld receiver) {
    }

    public static void Y(ld.a_2 listener, boolean enabled, ld receiver) {
    }

    public static void Z(ld.a_2 listener, boolean enabled, ld receiver) {
    }

    public static void k(ld.a_2 listener, gc0 format, qy extra, ld receiver) {
    }

    public static void o(ld.a_2 listener, gc0 format, qy extra, ld receiver) {
    }

    public static void B(ld.a_2 listener, as0 loadInfo, hw0 mediaData, ld receiver) {
    }

    public static void V(ld.a_2 listener, as0 loadInfo, hw0 mediaData, ld receiver) {
    }

    public static void n(ld.a_2 listener, as0 loadInfo, hw0 mediaData, ld receiver) {
    }

    public static void e0(ld.a_2 listener, as0 loadInfo, hw0 mediaData, IOException error, boolean flag, ld receiver) {
    }

    public static void W(ld.a_2 listener, int value, long first, long second, ld receiver) {
    }

    public static void f(ld.a_2 listener, int value, long first, long second, ld receiver) {
    }

    public static void q(ld.a_2 listener, String name, long first, long second, ld receiver) {
    }

    public static void r(ld.a_2 listener, String name, long first, long second, ld receiver) {
    }

    public static void h0(ld.a_2 listener, int value, di1.c_2 first, di1.c_2 second, ld receiver) {
    }

    public static void g0(ld.a_2 listener, int first, int second, ld receiver) {
    }

    public static void R(ld.a_2 listener, int flags, long offsetUs, ld receiver) {
    }

    public static void j(ld.a_2 listener, int flags, long offsetUs, ld receiver) {
    }

    public static void Q(ld.a_2 listener, Exception error, ld receiver) {
    }

    public static void f0(ld.a_2 listener, Exception error, ld receiver) {
    }

    public static void h(ld.a_2 listener, Exception error, ld receiver) {
    }

    public static void t(ld.a_2 listener, Exception error, ld receiver) {
    }

    public static void b0(ld.a_2 listener, int value, boolean flag, ld receiver) {
    }

    public static void c0(ld.a_2 listener, int value, boolean flag, ld receiver) {
    }

    public static void x(ld.a_2 listener, int value, boolean flag, ld receiver) {
    }
}
