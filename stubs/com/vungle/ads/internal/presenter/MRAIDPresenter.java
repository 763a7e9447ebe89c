// Stand-in for the Vungle SDK (not served): the presenter of MRAID ads. The network is not served, so its steps have no work.
package com.vungle.ads.internal.presenter;

public class MRAIDPresenter {
    public static void b(MRAIDPresenter presenter) {
    }

    public static void c(MRAIDPresenter presenter) {
    }

    public static void d(MRAIDPresenter presenter) {
    }

    public static void e(MRAIDPresenter presenter) {
    }

    public static void g(MRAIDPresenter presenter) {
    }
}
