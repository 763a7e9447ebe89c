/*
 * Reacts to the purchase flow opening and closing. On open, it closes ads and hides banners
 * through the activity's ads manager; on close, it has the main fragment revalidate its banners.
 */
package valvovia.ctv;

import android.view.View;

import alnera.ru.ctv.Billing.mvvm.Billing;
import alnera.ru.ctv.MainActivity;

public final class MainActivityPurchaseCallback implements Billing.ShowPurchaseCallback {
    public final MainActivity activity;

    public MainActivityPurchaseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpen() {
        if (MainActivity.getAdsManager(activity) != null) {
            MainActivity.getAdsManager(activity).closeAds();
            MainActivity.getAdsManager(activity).setVisibleBanners(View.GONE);
        }
    }

    @Override
    public void onClose() {
        // Banners are revalidated only when the main fragment is present and visible.
        if (MainActivity.getMainFragment(activity) != null && MainActivity.getMainFragment(activity).isVisible()) {
            MainActivity.getMainFragment(activity).validateBanners();
        }
    }
}
