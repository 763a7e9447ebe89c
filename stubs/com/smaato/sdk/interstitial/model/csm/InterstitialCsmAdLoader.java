// Stand-in for the Smaato SDK (not served): the loader of interstitials from client-side mediation. The network is not served, so there is no network to load from and its static steps have no work.
package com.smaato.sdk.interstitial.model.csm;

import com.smaato.sdk.core.csm.Network;

public class InterstitialCsmAdLoader {
    public static void a(InterstitialCsmAdLoader loader, Network network, InterstitialCsmBaseDelegate delegate) {
    }
}
