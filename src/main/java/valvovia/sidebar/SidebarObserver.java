/*
 * LiveData observer for a SidebarFragment that routes each new value by kind. Kind 0 casts the
 * value to SidebarUiEvents for onUiEvent, kind 1 casts it to a Pair for onPairChanged, and any
 * other kind casts it to ChannelData for the showChannels handler. The observed value must match
 * the type for its kind, or the cast fails.
 */
package valvovia.sidebar;

import androidx.lifecycle.Observer;

import kotlin.Pair;

import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment;
import alnera.ru.ctv.ui.fragments.sidebar.SidebarFragment$showChannels$1;
import alnera.ru.ctv.ui.fragments.sidebar.SidebarUiEvents;
import alnera.ru.domain.models.playlist.ChannelData;

public final class SidebarObserver implements Observer {
    public final int kind;
    public final SidebarFragment fragment;

    public SidebarObserver(SidebarFragment sidebarFragment, int i) {
        this.kind = i;
        this.fragment = sidebarFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SidebarFragment.onUiEvent(this.fragment, (SidebarUiEvents) obj);
                return;
            case 1:
                SidebarFragment.onPairChanged(this.fragment, (Pair) obj);
                return;
            default:
                SidebarFragment$showChannels$1.onChannelData(this.fragment, (ChannelData) obj);
                return;
        }
    }
}
