// Stand-in for the Bigo Ads SDK (not served): a request for a native ad.
package sg.bigo.ads.api;

public class NativeAdRequest extends b_2 {
    public NativeAdRequest(String slotId) {
        super(slotId);
    }
}
