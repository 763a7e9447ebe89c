// Stand-in for the Bigo Ads SDK (not served): the loader of banner ads.
package sg.bigo.ads.api;

import sg.bigo.ads.controller.loader.AbstractAdLoader;

public class BannerAdLoader extends AbstractAdLoader {
    public BannerAdLoader(LoadListener listener) {
        super(listener);
    }
}
