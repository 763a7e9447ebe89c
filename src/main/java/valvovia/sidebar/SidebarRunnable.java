/*
 * Runnable that runs one of three static tasks on its fragment: kind 0 runs runPostedTask, kind 1
 * runs runSecondaryPostedTask, and any other kind runs the onCreateView task. The fragment and
 * kind are fixed at construction, so one instance always runs the same task.
 */
package valvovia.sidebar;

import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment;
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment$onCreateView$2;

public final class SidebarRunnable implements Runnable {
    public final int kind;
    public final SidebarFragment fragment;

    public SidebarRunnable(SidebarFragment sidebarFragment, int i) {
        this.kind = i;
        this.fragment = sidebarFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SidebarFragment.runPostedTask(this.fragment);
                return;
            case 1:
                SidebarFragment.runSecondaryPostedTask(this.fragment);
                return;
            default:
                SidebarFragment$onCreateView$2.runTask(this.fragment);
                return;
        }
    }
}
