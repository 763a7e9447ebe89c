// Stand-in for the Bigo Ads SDK (not served): a request for a banner ad.
package sg.bigo.ads.api;

public class BannerAdRequest extends b_2 {
    public BannerAdRequest(String slotId) {
        super(slotId);
    }
}
