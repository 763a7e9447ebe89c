// Stand-in for the Bigo Ads SDK (not served): the base of the ad loaders. The ad network is not rebuilt, so a
// load gets no ad: the loader's listener hears that the slot was not filled.
package sg.bigo.ads.controller.loader;

import sg.bigo.ads.api.b_2;

public class AbstractAdLoader {
    public interface LoadListener {
        void onAdLoadFailed(String slotId, String reason);
    }

    private final LoadListener listener;

    public AbstractAdLoader(LoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(b_2 request) {
        listener.onAdLoadFailed(request.slotId, "no ad");
    }
}
