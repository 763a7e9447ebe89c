// Stand-in for the Bigo Ads SDK (not served): only the listener of its initialization is used.
package sg.bigo.ads;

public class BigoAdSdk {
    public interface InitListener {
        void onInitialized();
    }
}
