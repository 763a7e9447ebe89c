/*
 * Click listener that hands the clicked view and its fragment to SidebarFragment: kind 0 calls
 * onPrimaryClick, and any other kind calls onSecondaryClick. The kind is fixed at construction.
 */
package valvovia.sidebar;

import android.view.View;

import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment;

public final class SidebarClickListener implements View.OnClickListener {
    public final int kind;
    public final SidebarFragment fragment;

    public SidebarClickListener(SidebarFragment sidebarFragment, int i) {
        this.kind = i;
        this.fragment = sidebarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SidebarFragment.onPrimaryClick(this.fragment, view);
                return;
            default:
                SidebarFragment.onSecondaryClick(this.fragment, view);
                return;
        }
    }
}
