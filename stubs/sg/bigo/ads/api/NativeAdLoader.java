// Stand-in for the Bigo Ads SDK (not served): the loader of native ads.
package sg.bigo.ads.api;

import sg.bigo.ads.controller.loader.AbstractAdLoader;

public class NativeAdLoader extends AbstractAdLoader {
    public NativeAdLoader(LoadListener listener) {
        super(listener);
    }
}
