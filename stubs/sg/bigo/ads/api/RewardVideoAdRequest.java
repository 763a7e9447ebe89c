// Stand-in for the Bigo Ads SDK (not served): a request for a rewarded video ad.
package sg.bigo.ads.api;

public class RewardVideoAdRequest extends b_2 {
    public RewardVideoAdRequest(String slotId) {
        super(slotId);
    }
}
