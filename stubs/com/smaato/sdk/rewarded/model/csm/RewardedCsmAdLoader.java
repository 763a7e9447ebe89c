// Stand-in for the Smaato SDK (not served): the loader of rewarded ads from client-side mediation. The network is not served, so there is no network to load from and its static steps have no work.
package com.smaato.sdk.rewarded.model.csm;

import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;

public class RewardedCsmAdLoader {
    public static void c(RewardedCsmAdLoader loader, Network network, InterstitialCsmBaseDelegate delegate) {
    }
}
