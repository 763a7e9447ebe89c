// Stand-in for the Bigo Ads SDK (not served): the loader of interstitial ads.
package sg.bigo.ads.api;

import sg.bigo.ads.controller.loader.AbstractAdLoader;

public class InterstitialAdLoader extends AbstractAdLoader {
    public InterstitialAdLoader(LoadListener listener) {
        super(listener);
    }
}
