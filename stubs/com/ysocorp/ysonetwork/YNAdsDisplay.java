// Stand-in for the YSO Network SDK (not served): the display of the network's ads. The network is not served, so there is nothing to show.
package com.ysocorp.ysonetwork;

import com.ysocorp.ysonetwork.enums.YNEnumPlacementType;

public class YNAdsDisplay {
    public static void c(String message) {
    }

    public static void a(YNAdsDisplay display, YNManager.YNRequest request, String text) {
    }

    public static void d(YNAdsDisplay display, YNManager.YNRequest request, String text) {
    }

    public static void b(YNAdsDisplay display, YNManager.YNRequest request, YNEnumPlacementType placement, String text) {
    }

    public static void e(YNAdsDisplay display, YNManager.YNRequest request, YNEnumPlacementType placement, String text) {
    }
}
