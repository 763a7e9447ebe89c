// Stand-in for the Bigo Ads SDK (not served): a request for a interstitial ad.
package sg.bigo.ads.api;

public class InterstitialAdRequest extends b_2 {
    public InterstitialAdRequest(String slotId) {
        super(slotId);
    }
}
