/*
 * Drag listener that forwards each drag event to a static handler on its fragment: kind 0 goes to
 * SidebarFragment, and any other kind goes to ChannelListFragment. The handler's boolean is
 * returned as the drag result. The stored fragment must be the subclass that matches the kind, or
 * the cast fails.
 */
package valvovia.sidebar;

import android.view.DragEvent;
import android.view.View;

import alnera.ru.ctv.ui.fragments.BaseFragment;
import alnera.ru.ctv.ui.fragments.channels.ChannelListFragment;
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment;

public final class DragListener implements View.OnDragListener {
    public final int kind;
    public final BaseFragment fragment;

    public DragListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override // android.view.View.OnDragListener
    public final boolean onDrag(View view, DragEvent dragEvent) {
        switch (this.kind) {
            case 0:
                return SidebarFragment.onSidebarDrag((SidebarFragment) this.fragment, view, dragEvent);
            default:
                return ChannelListFragment.onChannelDrag((ChannelListFragment) this.fragment, view, dragEvent);
        }
    }
}
