// Stand-in for the Smaato SDK (not served): an interstitial ad.
package com.smaato.sdk.interstitial;

public class InterstitialAd {
}
