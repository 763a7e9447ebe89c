// Stand-in for the Smaato SDK (not served): the errors of an interstitial ad; the network is not served, so none is named.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
}
