/*
 * Runnable that calls one of two static SidebarFragment ads tasks with the stored fragment and ads
 * manager: kind 0 runs runAdsTask, and any other kind runs runSecondaryAdsTask. Both objects and
 * the kind are fixed at construction, so the runnable can be posted and run later unchanged.
 */
package valvovia.sidebar;

import alnera.ru.ctv.Advert.AndroidAdsManager;
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment;

public final class SidebarAdsRunnable implements Runnable {
    public final int kind;
    public final SidebarFragment fragment;
    public final AndroidAdsManager adsManager;

    public SidebarAdsRunnable(SidebarFragment sidebarFragment, AndroidAdsManager androidAdsManager, int i) {
        this.kind = i;
        this.fragment = sidebarFragment;
        this.adsManager = androidAdsManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SidebarFragment.runAdsTask(this.fragment, this.adsManager);
                return;
            default:
                SidebarFragment.runSecondaryAdsTask(this.fragment, this.adsManager);
                return;
        }
    }
}
