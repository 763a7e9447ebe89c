// Stand-in for the Bigo Ads SDK (not served): the base of an ad request, named as the app uses it. It holds the ad slot asked for.
package sg.bigo.ads.api;

public class b_2 {
    public final String slotId;

    public b_2(String slotId) {
        this.slotId = slotId;
    }
}
