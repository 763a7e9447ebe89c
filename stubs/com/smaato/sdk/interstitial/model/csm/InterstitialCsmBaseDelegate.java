// Stand-in for the Smaato SDK (not served): the delegate of an interstitial from client-side mediation.
package com.smaato.sdk.interstitial.model.csm;

public class InterstitialCsmBaseDelegate {
}
