// Stand-in for the Bigo Ads SDK (not served): the loader of rewarded video ads.
package sg.bigo.ads.api;

import sg.bigo.ads.controller.loader.AbstractAdLoader;

public class RewardVideoAdLoader extends AbstractAdLoader {
    public RewardVideoAdLoader(LoadListener listener) {
        super(listener);
    }
}
